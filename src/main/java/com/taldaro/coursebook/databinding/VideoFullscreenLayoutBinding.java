/*
 * Implements VideoFullscreenBinding for a layout whose views fill fourteen array slots. The only
 * data-bound view is karaokeView, whose visibility follows the model's isVisible StateFlow.
 * setViewModel sets bit 0x2, a flow change sets bit 0x1, and invalidateAll sets bit 0x4.
 * executeBindings copies and clears these bits, registers the current flow again, and shows or
 * hides karaokeView from the flow's value. The other views are only captured as fields and are
 * never written during a rebind.
 */
package com.taldaro.coursebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;

public class VideoFullscreenLayoutBinding extends VideoFullscreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The twelve views with ids take slots 2 to 13. Slot 1 holds karaokeView, which is found
        // by its tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.pause_button, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.chip_layout, 7);
        sViewsWithIds.put(R.id.controls_layout, 8);
        sViewsWithIds.put(R.id.video_title, 9);
        sViewsWithIds.put(R.id.progress_slider, 10);
        sViewsWithIds.put(R.id.video_subtitle, 11);
        sViewsWithIds.put(R.id.close_button, 12);
        sViewsWithIds.put(R.id.play_button, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoFullscreenLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the root, plus karaokeView, plus the twelve views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideoFullscreenLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, at index 0, for the isVisible flow. onFieldChange and
        // updateStateFlowRegistration both use that index.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.taldaro.components.SpindleText) bindings[9]
            , (com.taldaro.components.SpindleText) bindings[11]
            , (com.taldaro.components.control.SpindleSlider) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.taldaro.view.FlowLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (com.taldaro.viewer.view.karaoke.KaraokeView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and karaokeView have their tags cleared, because karaokeView is the one
        // view this binding writes to.
        this.karaokeView.setTag(null);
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
                // 4L is flag 2, which lies inside mask 0x7, so a full invalidate recomputes
                // karaokeView's visibility.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel ViewModel) {
        // The model is stored before bit 0x2 is set, so the rebind that follows reads the new
        // model and its isVisible flow.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only registered field. Any other index returns false.
                return onChangeViewModelIsVisible((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(kotlinx.coroutines.flow.StateFlow<Boolean> ViewModelIsVisible, int fieldId) {
        // Only BR._all marks the flow dirty. Any other field id returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel viewModel = this.viewModel;
        int isVisibleInt = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsVisible = null;
        boolean viewModelIsVisibleValue = false;

        // 0x7 holds all three input bits, so a model swap, a flow change or an invalidate each
        // recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
            // The flow is registered again at index 0 on each pass, so the listener follows the
            // current model's flow. The flow is null when there is no model.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsVisible);


            // read viewModel.isVisible.value
            viewModelIsVisibleValue = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsVisibleValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isVisible.value ? View.VISIBLE : View.GONE
            isVisibleInt = ((viewModelIsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, with no model the flow is null, safeUnbox(null) gives false, and
        // karaokeView is set to GONE. Without this guard, a pass with none of these bits set would
        // write the default 0, which is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.karaokeView.setVisibility(isVisibleInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isVisible.value ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isVisible.value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
