/*
 * Drives a search screen from a SearchViewModel. The query text sets the title's text and
 * visibility, and a state integer decides whether the web view or the results list is shown. Each
 * input sets its own bit in mDirtyFlags: setSearchViewModel sets 0x4, a change in the query flow
 * sets 0x1, a change in the state flow sets 0x2, and invalidateAll sets 0x8. executeBindings takes
 * a copy of the bits and clears them under the lock. It then registers the current flows again,
 * reads their values, and updates only the views whose mask contains one of the set bits.
 */
package com.taldaro.coursebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.search.SearchViewModel;

public class SearchFragmentBinding extends SearchLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These five views get slots 4 to 8. Slots 1 to 3 hold the bound views that have no id
        // entry here, and slot 0 holds the root.
        sViewsWithIds.put(R.id.search_header, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.search_tab_group, 6);
        sViewsWithIds.put(R.id.search_tab_first, 7);
        sViewsWithIds.put(R.id.search_tab_second, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SearchFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root, plus the three tagged views in slots 1 to 3, plus the
        // five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves index 0 for the query flow and index 1 for the state
        // flow. These indexes must match the cases in onFieldChange and the indexes passed to
        // updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[3]
            , (com.taldaro.components.input.SpindleSearchInput) bindings[5]
            , (com.taldaro.components.SpindleText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the three views that executeBindings writes to.
        this.webView.setTag(null);
        this.titleText.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is flag 3, which belongs to both mask 0xd and mask 0xe, so one call refreshes
                // the title group and the visibility group.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setSearchViewModel((com.taldaro.coursebook.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable com.taldaro.coursebook.search.SearchViewModel SearchViewModel) {
        // The model is stored before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.searchViewModel = SearchViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks: 0xd = 0x1 | 0x4 | 0x8 and 0xe = 0x2 | 0x4 | 0x8. Swapping
            // the model therefore re-reads both flows and registers them again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used in updateStateFlowRegistration: 0 for the query flow and
        // 1 for the state flow. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuery((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuery(kotlinx.coroutines.flow.StateFlow<String> ViewModelQuery, int fieldId) {
        // Only BR._all marks the query dirty. Any other field id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the query handler, but BR._all sets 0x2. Only mask 0xe contains that bit, so a
     * state change refreshes the two visibility views and leaves the title alone.
     */
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<Integer> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy is taken and the field cleared under the same lock that the setters use. A
        // change that arrives during this pass sets fresh bits for the next pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldaro.coursebook.search.SearchViewModel viewModel = this.searchViewModel;
        java.lang.String query = null;
        int titleVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelQuery = null;
        int webViewVisibility = 0;
        int resultsListVisibility = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelState = null;
        int viewModelStateValue = 0;

        // 0xf covers the four input bits, so when none is set the whole read phase is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                // For example, a state-only change (0x2) gives 0x2 & 0xd = 0, so this block skips
                // reading the query and the title is not touched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.query
                            viewModelQuery = viewModel.getQuery();
                        }
                    // The flow is registered again at index 0 on every pass, so the listener
                    // follows the current model's query flow. With no model, the flow passed here
                    // is null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelQuery);

                    if (viewModelQuery != null) {
                        // read viewModel.query.value
                        query = viewModelQuery.getValue();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (query != null) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // For example, a null query, or no model at all, gives GONE, and setText later
                    // receives null.
                    titleVisibility = ((query != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is the state bit plus the model and invalidate bits. A query-only change
                // (0x1) skips this block.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);

                    // read viewModel.state.value
                    viewModelStateValue = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.getValue() : null);
                    // safeUnbox turns a missing model, flow or value into 0. The state is then
                    // compared against STATE_WEB and STATE_RESULTS as 0, so any value other than
                    // those two hides both views.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelStateValue == SearchViewModel.STATE_WEB) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelStateValue == SearchViewModel.STATE_RESULTS) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // The web view shows only for STATE_WEB and the list only for STATE_RESULTS.
                    // Any other state hides both.
                    webViewVisibility = ((viewModelStateValue == SearchViewModel.STATE_WEB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    resultsListVisibility = ((viewModelStateValue == SearchViewModel.STATE_RESULTS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is written only when its values were computed in this pass. Without this
        // guard, a query-only change would write the default 0, which is View.VISIBLE, to both the
        // web view and the list.
        if ((dirtyFlags & 0xeL) != 0) {

            this.webView.setVisibility(webViewVisibility);
            this.resultsList.setVisibility(resultsListVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Sets the query as the title text through the TextView binding adapter. The
            // visibility is then set from the same null check on the query.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, query);
            this.titleText.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.query
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.query.value != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.query.value != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.state.value == 100 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.state.value == 100 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.state.value == 103 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.state.value == 103 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
