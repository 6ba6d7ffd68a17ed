/*
 * Concrete data binding for laura_score_box with no variables. It maps an icon and a text view,
 * keeps the icon privately, and passes the text to ScoreBoxBindingBase. It tracks only a dirty
 * flag, which a rebind clears.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScoreBoxBinding extends ScoreBoxBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView scoreIcon;

    /**
     * -1 means pending until the first executeBindings. The constructor's invalidateAll sets it to
     * 1, so hasPendingBindings stays true until the scheduled rebind runs.
     */
    private long dirtyFlags = -1L;

    public ScoreBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // No bound expressions: a rebind only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ScoreBoxBinding(@Nullable DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 1 is the text view for the base class and slot 0 the icon kept here; swapping them
        // would make the casts throw ClassCastException.
        super(bindingComponent, roots[0], 0,
            (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.scoreIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        // Clears the lookup tags mapBindings left on both views.
        this.scoreIcon.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change is ever handled.
        return false;
    }
}
