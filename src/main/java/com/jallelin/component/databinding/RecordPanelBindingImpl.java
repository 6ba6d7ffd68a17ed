/*
 * Concrete binding for the record panel layout, whose top level is given as an array of views
 * rather than a single root. It maps those views into nine slots, passes all nine to the parent,
 * and uses the first array element as the binding's root. Like the other bindings here it carries
 * no variables, and executeBindings only clears the dirty flag.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecordPanelBindingImpl extends RecordPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.jallelin.component.R.id.decibel_view, 4);
        viewsWithIds.put(com.jallelin.component.R.id.right_button, 5);
        viewsWithIds.put(com.jallelin.component.R.id.right_animation, 6);
        viewsWithIds.put(com.jallelin.component.R.id.left_button, 7);
        // Only slots 4 to 8 appear in this id map; slots 0 to 3 (stopButton, rightFrame,
        // leftFrame, centerButton) are left out, and they are the four views whose tags the
        // constructor clears.
        viewsWithIds.put(com.jallelin.component.R.id.left_animation, 8);
    }

    public RecordPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View[] views) {
        this(component, views, mapBindings(component, views, 9, includes, viewsWithIds));
    }
    private RecordPanelBindingImpl(androidx.databinding.DataBindingComponent component, View[] root, Object[] bindings) {
        // The parent receives the first element of the array as its root view.
        super(component, root[0], 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.jallelin.component.record.DecibelView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.leftFrame.setTag(null);
        this.centerButton.setTag(null);
        this.rightFrame.setTag(null);
        this.stopButton.setTag(null);
        // Attaches the binding to every view in the array, not only root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object object) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
