/*
 * Concrete binding for button_text with no variables or observable fields, so its only work is
 * tracking whether a rebind is pending. Construction maps two views from the root array, clears
 * their tags, links the binding to the roots and then calls invalidateAll. That call marks the
 * binding dirty and asks for a rebind, while executeBindings only clears the flag.
 */
package com.jallelin.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;

public class ButtonTextBinding extends com.jallelin.component.databinding.ButtonTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true before the first pass;
     * invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ButtonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 2 sizes the bindings array; the private constructor reads slot 0 as the
        // SpindleText and slot 1 as the image button.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variables exist, yet true is returned for any id without storing the value.
        return true;
    }

    private ButtonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots,
                              @NonNull Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which always reports no change.
        super(bindingComponent, roots[0], 0,
                (AppCompatImageButton) bindings[1],
                (SpindleText) bindings[0]);

        this.button.setTag(null);
        this.text.setTag(null);
        setRootTag(roots);

        // Runs last, so the first rebind is requested only after both fields and the root tag are
        // in place.
        invalidateAll();
    }
}
