/*
 * Concrete binding for the popup layout with one view and no variables; it only tracks whether a
 * rebind is pending. The constructor maps the single view from the root, clears its tag, links the
 * binding to the root, and then invalidates everything so that a first rebind is requested.
 */
package com.jallelin.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieOnlyBinding extends com.jallelin.component.databinding.LottieAltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 marks everything dirty until the first executeBindings; invalidateAll sets 1 and
     * executeBindings sets 0, and hasPendingBindings tests this value.
     */
    private long mDirtyFlags = -1L;

    public LottieOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 1 gives a one-slot array, and the private constructor reads slot 0 as the
        // LottieAnimationView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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

        // No variables exist, yet any id is reported as handled because true is returned without
        // storing anything.
        return true;
    }

    private LottieOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                              @NonNull Object[] bindings) {
        super(bindingComponent, view, 0,
                (LottieAnimationView) bindings[0]);

        this.lottieView.setTag(null);
        setRootTag(view);

        // Called last so the rebind request sees the tags already cleared and the root linked.
        invalidateAll();
    }
}
