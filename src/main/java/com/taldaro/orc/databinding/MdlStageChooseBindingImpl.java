/*
 * Keeps the stageName text view in step with the current value of the view model's stageName
 * StateFlow. Construction maps the layout's views into a nine-slot array, hands them to the parent
 * constructor and forces a first rebind. After that, setViewModel and flow emissions set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits on the next pass. The
 * bits are 0x1 when the flow emitted, 0x2 when the view model was replaced and 0x4 for a full
 * invalidation. Every read or write of mDirtyFlags happens under the object's lock.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.taldaro.orc.R;

public class MdlStageChooseBindingImpl extends MdlStageChooseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stage_chooser, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.book_cover_container, 4);
        sViewsWithIds.put(R.id.book_cover, 5);
        sViewsWithIds.put(R.id.book_mdr_complete_badge, 6);
        sViewsWithIds.put(R.id.mdl_groups, 7);
        sViewsWithIds.put(R.id.start, 8);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MdlStageChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MdlStageChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the stageName flow; the null
        // arguments fill parent view fields that this layout has no view for, and the casts must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
                , (com.fenvalio.view.AppBar) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.view.View) bindings[6]
                , null
                , null
                , null
                , (android.view.View) bindings[7]
                , null
                , null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Resets these views' tags to null after mapping; setRootTag then marks the root with this
        // binding.
        this.rootLayout.setTag(null);
        this.stageName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces any pending bits with the full-invalidation
            // bit 0x4; the 0x7 mask in executeBindings still catches it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 8 is the view model
        if (8 == variableId) {
            setViewModel((com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel) variable);
        }
        else {
            // Any id other than 8 leaves the binding untouched and is reported as false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStageName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStageName(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelStageName, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; any fieldId other than 0
            // leaves the flags alone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStageNameGetValue = null;
        com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel viewModel = mViewModel;

        // Example: an emission leaves dirtyFlags at 0x1, and 0x1 & 0x7 is nonzero, so the flow is
        // read again and its value goes to the text view.
        if ((dirtyFlags & 0x7L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelStageName = null;
                if (viewModel != null) {
                    // read viewModel.stageName
                    viewModelStageName = viewModel.getStageName();
                }
                // Points local field 0 at the current flow so its emissions reach
                // onChangeViewModelStageName.
                // A null flow drops the old subscription.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStageName);

                if (viewModelStageName != null) {
                    // read viewModel.stageName.getValue()
                    viewModelStageNameGetValue = viewModelStageName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no flow, the value stays null and the text view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stageName, viewModelStageNameGetValue);
        }
    }

    @Override
    public void setViewModel(@Nullable com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that variable 8 changed, then schedules executeBindings, which
        // registers the new model's flow in slot 0.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
