/*
 * Concrete binding for the lottie layout, with a LinearLayoutCompat root and the animation view as
 * a second mapped slot. A static id table tells mapBindings to store the view with
 * R.id.lottie_view at index 1, while slot 0 holds the root layout. The constructor reads both
 * slots, clears the root's tag, links the binding to the view and requests a first rebind. Apart
 * from that, it only tracks a pending-rebind flag.
 */
package com.jallelin.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieToolbarBinding extends com.jallelin.component.databinding.LottieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table is non-null and maps R.id.lottie_view to 1, so mapBindings stores that view at
     * bindings[1], where the constructor casts it to LottieAnimationView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.jallelin.component.R.id.lottie_view, 1);
    }

    /**
     * -1 keeps hasPendingBindings true until executeBindings first sets it to 0; invalidateAll
     * sets it back to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Holds bindings[0]; it is private, so only this class reads it.
     */
    @NonNull
    private final LinearLayoutCompat rootLayout;

    public LottieToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 2 gives slots 0 (root layout) and 1 (animation view).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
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

        return true;
    }

    private LottieToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                                 @NonNull Object[] bindings) {
        super(bindingComponent, view, 0,
                (LottieAnimationView) bindings[1]);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Only the root layout's tag is cleared here; lottieView's tag is left untouched.
        this.rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }
}
