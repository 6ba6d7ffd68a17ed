/*
 * Binds a level-aware stage layout to the same view model type as MdlStageChooseBindingImpl and
 * drives two views from two StateFlows. The value of stageName goes into the stageName text view,
 * and the groups layout is shown only when level equals 3. The constructor maps eleven views,
 * registers two observable slots (0 for level, 1 for stageName) and forces a first rebind. The
 * bits in mDirtyFlags are 0x1 when level emitted, 0x2 when stageName emitted, 0x4 when the view
 * model was replaced and 0x8 for a full invalidation. executeBindings recomputes only the parts
 * whose bits are set.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.taldaro.orc.R;

public class StageLevelBinding extends MdlStageChooseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are not in this table, so mapBindings fills them from binding tags; slot 0
     * holds the CardView root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.book_cover_container, 3);
        sViewsWithIds.put(R.id.book_cover, 4);
        sViewsWithIds.put(R.id.book_mdr_complete_badge, 5);
        sViewsWithIds.put(R.id.mdl_groups_layout, 6);
        sViewsWithIds.put(R.id.mdl_groups, 7);
        sViewsWithIds.put(R.id.level, 8);
        sViewsWithIds.put(R.id.english_level, 9);
        sViewsWithIds.put(R.id.start, 10);
    }

    /**
     * Starts at -1, which keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public StageLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StageLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; null fills parent fields that have no view in this layout, and no
        // separate root field is kept because the root CardView goes to the parent.
        super(bindingComponent, root, 2
                , null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[5]
                , (com.taldaro.components.control.selectbox.SpindleSelectBox) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (com.taldaro.components.SpindleText) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , null
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        );
        // Resets these views' tags to null after mapping; setRootTag then marks the root with this
        // binding.
        this.mdlGroupsLayout.setTag(null);
        this.levelSelect.setTag(null);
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
            // Replaces all pending bits with 0x8, which both the 0xd and 0xe masks contain, so a
            // full pass refreshes the visibility and the text.
            mDirtyFlags = 8;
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is level and slot 1 is stageName, the same indexes used with
                // updateStateFlowRegistration below.
                return onLevelChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1:
                return onStageNameChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onLevelChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelLevel, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks only the level part dirty; returning true makes the base class
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStageNameChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelStageName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Marks only the text part dirty, so the visibility work is skipped unless
                    // other bits are also set.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a flow that emits during this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLevelGet = null;
        int viewModelLevelIsThreeInt = 0;
        java.lang.String viewModelStageNameGet = null;
        int mdlGroupsLayoutViewGONEViewVISIBLE = 0;
        com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, which covers a level emission, a new view model or a full
            // invalidation; a stageName emission alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelLevel = null;
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.getLevel();
                    }
                    // Moves slot 0's subscription to the current level flow, or drops it when
                    // there is no flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLevel);

                    if (viewModelLevel != null) {
                        // read viewModel.level.getValue()
                        viewModelLevelGet = viewModelLevel.getValue();
                    }

                    // the groups layout is shown only at level 3
                    viewModelLevelIsThreeInt = (safeUnbox(viewModelLevelGet) == 3) ? 1 : 0;
                    // Records the branch taken as bit 0x20 (level 3) or 0x10 (any other level) in
                    // the local copy only; mDirtyFlags is not touched.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLevelIsThreeInt != 0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // safeUnbox turns a null level into 0, so a missing view model or flow
                        // hides the groups; level 3 gives VISIBLE, and level 2 gives GONE.
                        mdlGroupsLayoutViewGONEViewVISIBLE = ((viewModelLevelIsThreeInt != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe is 0x2 | 0x4 | 0x8, which covers a stageName emission, a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelStageName = null;
                    if (viewModel != null) {
                        // read viewModel.stageName
                        viewModelStageName = viewModel.getStageName();
                    }
                    // Slot 1 follows the stageName flow, and a null flow removes the previous
                    // subscription.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStageName);


                    if (viewModelStageName != null) {
                        // read viewModel.stageName.getValue()
                        viewModelStageNameGet = viewModelStageName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Guarded by the same 0xd mask, so the default 0 from a skipped branch is never
            // written to the view.
            this.mdlGroupsLayout.setVisibility(mdlGroupsLayoutViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stageName, viewModelStageNameGet);
        }
    }

    @Override
    public void setViewModel(@Nullable com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets 0x4, which is in both masks, so a new view model registers both flows again and
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
