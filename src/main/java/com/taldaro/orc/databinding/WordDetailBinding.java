/*
 * Concrete WordDetailActivityBinding with one bound expression: wordText is enabled from the
 * Boolean in the view model's getWordEnabled StateFlow. setViewModel and flow emissions each set a
 * dirty bit and request a rebind. executeBindings then takes and clears the bits under the lock,
 * registers the current flow as local field 0, reads its value and applies it. mapBindings
 * collects 15 slots: 0 and 1 by tag, and the rest by resource id.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.fenvalio.words.viewmodel.WordDetailViewModel;
import com.taldaro.orc.R;

import kotlinx.coroutines.flow.StateFlow;

public class WordDetailBinding extends WordDetailActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_from_title, 2);
        sViewsWithIds.put(R.id.word_detail_delete, 3);
        sViewsWithIds.put(R.id.word_detail_close, 4);
        sViewsWithIds.put(R.id.word_memorize_wrapper, 5);
        sViewsWithIds.put(R.id.word_got_it, 6);
        sViewsWithIds.put(R.id.word_definition_view_bg, 7);
        sViewsWithIds.put(R.id.word_dictionary, 8);
        sViewsWithIds.put(R.id.word_examples, 9);
        sViewsWithIds.put(R.id.word_definition_view, 10);
        sViewsWithIds.put(R.id.word_examples_layout, 11);
        sViewsWithIds.put(R.id.word_examples_title, 12);
        sViewsWithIds.put(R.id.word_examples_view, 13);
        sViewsWithIds.put(R.id.word_examples_empty, 14);
    }

    public WordDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the StateFlow slot. The second view argument is null, so
        // that superclass field stays null in this binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[0]
            , null
            , (android.webkit.WebView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.overlayView.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Called for changes on the observed flow. Only fieldId 0 sets bit 0x1 and returns true so
     * that a rebind follows; other ids are ignored.
     */
    private boolean onChangeViewModelWordEnabled(StateFlow<Boolean> ViewModelWordEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // Sets only the invalidate-all bit; the 0x7 mask in executeBindings still makes it
            // re-read everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id that setViewModel also notifies with. Any other id returns false, telling
        // the caller the variable was not consumed.
        if (10 == variableId) {
            setViewModel((WordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WordDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x2 before notifying id 10 and requesting the rebind that re-reads the
            // flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the flow registered in executeBindings; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWordEnabled((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a change arriving during
        // execution sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordDetailViewModel ViewModel = viewModel;
        StateFlow<Boolean> viewModelWordEnabled = null;
        java.lang.Boolean viewModelWordEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWordEnabledGetValue = false;

        // Every bit lies within 0x7, so any dirty reason re-reads the flow: a new view model (0x2)
        // and an emission (0x1) both reach setEnabled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.getWordEnabled()
                    viewModelWordEnabled = ViewModel.getWordEnabled();
                }

            // Also runs with a null flow, replacing whatever flow was registered at slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWordEnabled);

            if (viewModelWordEnabled != null) {
                // read viewModel.getWordEnabled().getValue()
                viewModelWordEnabledGetValue = viewModelWordEnabled.getValue();
            }


            // read safeUnbox(viewModel.getWordEnabled().getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelWordEnabledGetValue = safeUnbox(viewModelWordEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, null flow or null value all unbox to false, leaving wordText
            // disabled.
            this.wordText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelWordEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getWordEnabled()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
