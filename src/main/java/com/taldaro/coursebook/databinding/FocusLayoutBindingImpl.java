/*
 * Concrete focus-layout binding. mapBindings walks the view tree into a 12-slot array, placing
 * views listed in sViewsWithIds by id, and the constructor casts each slot into a base-class
 * field. No fields are observed and executeBindings writes no view values, so the dirty flags only
 * record that a rebind is pending. requestRebind schedules that rebind and executeBindings clears
 * the flags.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.audio.AudioView;
import com.taldaro.viewer.focus.CropSlider;
import com.taldaro.coursebook.focus.FocusViewModel;
import com.taldaro.coursebook.pentool.PentoolView;
import com.taldaro.coursebook.video.VideoView;

public class FocusLayoutBindingImpl extends FocusLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices the private constructor reads. For example,
        // R.id.crop_slider goes to slot 8, which becomes cropSlider.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.image_button_fourth, 3);
        sViewsWithIds.put(R.id.image_button_first, 4);
        sViewsWithIds.put(R.id.image_button_fifth, 5);
        sViewsWithIds.put(R.id.image_button_second, 6);
        sViewsWithIds.put(R.id.image_button_third, 7);
        sViewsWithIds.put(R.id.crop_slider, 8);
        sViewsWithIds.put(R.id.audio_view, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.frame_layout, 11);
    }
    @NonNull
    private final FrameLayout rootFrameLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FocusLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 have no sViewsWithIds entry; they hold the root FrameLayout and the
     * PentoolView, whose tags are cleared after mapping.
     */
    private FocusLayoutBindingImpl(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        super(bindingComponent, roots, 0
            , (AudioView) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageButton) bindings[5]
            , (CropSlider) bindings[8]
            , (PentoolView) bindings[1]
            , (FrameLayout) bindings[11]
            , (VideoView) bindings[10]
            );
        this.rootFrameLayout = (FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.pentoolView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.focusViewModel; any other id is left unset and reported as
        // false, and a value that is not a FocusViewModel fails the cast.
        if (BR.focusViewModel == variableId) {
            setFocusViewModel((FocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setFocusViewModel(@Nullable FocusViewModel FocusViewModel) {
        this.focusViewModel = FocusViewModel;
    }
}
