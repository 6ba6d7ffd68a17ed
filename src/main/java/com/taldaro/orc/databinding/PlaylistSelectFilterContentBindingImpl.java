/*
 * Implements the playlist select filter sheet. It marks which of four options is selected, based
 * on two integer StateFlows on the view model, and turns clicks on those options into view model
 * calls. The filter flow is observed in slot 0 and the sort flow in slot 1. A change in either
 * flow, a new view model or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * takes the bits under the lock and refreshes only the option pair whose inputs changed, while
 * each click goes through a ClickCallback that calls onClick with a fixed source id.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.taldaro.components.list.SpindleBottomSheetCategoryTitle;
import com.taldaro.components.list.SpindleSelectableListItem;
import com.taldaro.orc.R;
import com.taldaro.orc.generated.callback.ClickCallback;

import kotlinx.coroutines.flow.StateFlow;

public class PlaylistSelectFilterContentBindingImpl extends PlaylistSelectFilterContentBinding implements ClickCallback.ClickCallbackListener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the divider and the view_type view slots 5 and 6 of the seven-entry bindings
        // array; slots 0 to 4 are the root layout and the four option items.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.view_type, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener optionZeroClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener optionTwoClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener optionOneClickListener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener optionThreeClickListener;

    /**
     * Takes an array of root views; mapBindings searches all of them, and the first becomes the
     * binding's root.
     */
    public PlaylistSelectFilterContentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private PlaylistSelectFilterContentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the two StateFlows. The indices are not in
        // parameter order: optionZeroItem is slot 3, optionOneItem slot 4, optionTwoItem slot 1
        // and optionThreeItem slot 2.
        super(bindingComponent, roots[0], 2
            , (SpindleSelectableListItem) bindings[3]
            , (View) bindings[5]
            , (SpindleSelectableListItem) bindings[4]
            , (SpindleSelectableListItem) bindings[1]
            , (SpindleSelectableListItem) bindings[2]
            , (SpindleBottomSheetCategoryTitle) bindings[6]
            );
        this.optionZeroItem.setTag(null);
        this.optionOneItem.setTag(null);
        this.optionTwoItem.setTag(null);
        this.optionThreeItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // listeners
        optionZeroClickListener = new ClickCallback(this, 3);
        // Each ClickCallback calls onClick with its source id. Option zero uses 3 and sets filter
        // 0, option two uses 1 and sets sort 2, option one uses 4 and sets filter 1, and option
        // three uses 2 and sets sort 3.
        optionTwoClickListener = new ClickCallback(this, 1);
        optionOneClickListener = new ClickCallback(this, 4);
        optionThreeClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so a full invalidate refreshes both
                // option pairs and reattaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 matches the id that setViewModel notifies; other ids change nothing and return
        // false.
        if (8 == variableId) {
            setViewModel((PlaylistSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PlaylistSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, which executeBindings registers to the view model's current filter state, sets
        // bit 0x1. Slot 1, registered to the current sort state, sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeSortState((StateFlow<Integer>) object, fieldId);
            case 1 :
                return onChangeFilterState((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortState(StateFlow<Integer> SortState, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterState(StateFlow<Integer> FilterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean optionOneItemIsSelected = false;
        boolean optionZeroItemIsSelected = false;
        boolean optionTwoItemIsSelected = false;
        boolean optionThreeItemIsSelected = false;
        PlaylistSelectViewModel viewModel = this.viewModel;
        StateFlow<Integer> filterOrder = null;
        StateFlow<Integer> sortOrder = null;

        // 0xd covers 0x1, 0x4 and 0x8 (filter flow, view model, invalidate), and 0xe covers 0x2,
        // 0x4 and 0x8 (sort flow, view model, invalidate). A sort-only change with flags 0x2
        // therefore skips the filter block and leaves options zero and one as they were.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    filterOrder = viewModel.getCurrentFilterState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, filterOrder);
                // safeUnbox turns a null flow or a null value into 0, so without a view model
                // option zero reads as selected and option one does not.
                int filterOrderValue = ViewDataBinding.safeUnbox(filterOrder != null ? filterOrder.getValue() : null);
                optionOneItemIsSelected = filterOrderValue == 1;
                optionZeroItemIsSelected = filterOrderValue == 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    sortOrder = viewModel.getCurrentSortState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, sortOrder);
                // A sort value of 0 or 1 matches neither 2 nor 3, which leaves both sort options
                // unselected; a value of 3 selects only option three.
                int sortOrderValue = ViewDataBinding.safeUnbox(sortOrder != null ? sortOrder.getValue() : null);
                optionThreeItemIsSelected = sortOrderValue == 3;
                optionTwoItemIsSelected = sortOrderValue == 2;
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionZeroItem.setOnClickListener(optionZeroClickListener);
            this.optionOneItem.setOnClickListener(optionOneClickListener);
            this.optionTwoItem.setOnClickListener(optionTwoClickListener);
            this.optionThreeItem.setOnClickListener(optionThreeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            SpindleSelectableListItem.applySelected(this.optionZeroItem, optionZeroItemIsSelected);
            SpindleSelectableListItem.applySelected(this.optionOneItem, optionOneItemIsSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            SpindleSelectableListItem.applySelected(this.optionTwoItem, optionTwoItemIsSelected);
            SpindleSelectableListItem.applySelected(this.optionThreeItem, optionThreeItemIsSelected);
        }
    }

    // dispatches the clicks of the four option items by their callback id
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel, or after the model
        // is set to null, does nothing.
        PlaylistSelectViewModel viewModel = this.viewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.setSortOrder(2);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.setSortOrder(3);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.setFilterOrder(0);
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.setFilterOrder(1);
                }
                break;
        }
    }
    // dirty flags: 0x1 first state flow, 0x2 second state flow, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
