/*
 * Keeps the enabled state of the word text in the word-detail layout in step with a
 * StateFlow<Boolean> from WordDetailViewModel. setViewModel stores the view model and schedules a
 * rebind. executeBindings then registers slot 0 on viewModel.getEnabledFlow() and copies the
 * flow's current value into wordText.setEnabled. Each new flow value sets a dirty bit through
 * onFieldChange, and that schedules the same pass again. The other views are only located and
 * passed to WordDetailActivityBinding.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.words.viewmodel.WordDetailViewModel;
import com.taldaro.orc.R;

public class WordDetailBinding2 extends WordDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression get fixed slots 2 to 14 by id; slots 0 and 1 are the
        // two tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.word_memorize_wrapper, 2);
        sViewsWithIds.put(R.id.word_detail_delete, 3);
        sViewsWithIds.put(R.id.word_got_it, 4);
        sViewsWithIds.put(R.id.activity_word_detail_footer, 5);
        sViewsWithIds.put(R.id.word_detail_close, 6);
        sViewsWithIds.put(R.id.word_definition_view_bg, 7);
        sViewsWithIds.put(R.id.word_dictionary, 8);
        sViewsWithIds.put(R.id.word_examples, 9);
        sViewsWithIds.put(R.id.word_definition_view, 10);
        sViewsWithIds.put(R.id.word_examples_layout, 11);
        sViewsWithIds.put(R.id.word_examples_title, 12);
        sViewsWithIds.put(R.id.word_examples_view, 13);
        sViewsWithIds.put(R.id.word_examples_empty, 14);
    }
    private long mDirtyFlags = -1L;

    public WordDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one more than the highest slot in use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot is reserved, for the enabled StateFlow. One view argument is null, so
        // the parent's field at that position stays null in this binding.
        super(bindingComponent, root, 1
            , (View) bindings[0]
            , (LinearLayout) bindings[5]
            , (WebView) bindings[10]
            , (LinearLayout) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[6]
            , (ImageButton) bindings[3]
            , (AppCompatRadioButton) bindings[8]
            , (AppCompatRadioButton) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (RecyclerView) bindings[13]
            , null
            , (AppCompatButton) bindings[4]
            , (View) bindings[2]
            );
        this.overlayView.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit. It falls inside the 0x7 mask, so the next pass
            // registers the flow and sets wordText's enabled state.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is this layout's id for the view model, the same id sent to notifyPropertyChanged;
        // other ids return false.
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
        // The view model is stored in the parent's viewModel field. A previous view model's flow
        // stays registered until the next executeBindings replaces that registration.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the flow registered in executeBindings, viewModel.getEnabledFlow().
                return onChangeViewModelEnabledFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelEnabledFlow, int fieldId) {
        // fieldId 0 is reported for a new flow value; returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and zeroed under the lock, so a flow value arriving mid-pass
        // sets a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledFlowGetValue = false;
        WordDetailViewModel viewModel = this.viewModel;

        // Every flag leads to the same work: register the current flow, then reapply its value.
        if ((dirtyFlags & 0x7L) != 0) {
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelEnabledFlow = null;
            if (viewModel != null) {
                // read viewModel.getEnabledFlow()
                viewModelEnabledFlow = viewModel.getEnabledFlow();
            }
            // Collects the flow through the binding's lifecycle owner. Passing null drops the
            // earlier collection, and without a lifecycle owner set on the binding new values are
            // not observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEnabledFlow);

            // read viewModel.getEnabledFlow().getValue()
            viewModelEnabledFlowGetValue = ViewDataBinding.safeUnbox(viewModelEnabledFlow != null ? viewModelEnabledFlow.getValue() : null);
        }

        // Example: a null view model or a null flow value gives safeUnbox(null), which is false,
        // so wordText is disabled.
        if ((dirtyFlags & 0x7L) != 0) {
            this.wordText.setEnabled(viewModelEnabledFlowGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getEnabledFlow()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
