/*
 * Concrete binding for the two_view layout, built from an array of top-level views and mapped into
 * two slots with no id map. The first array element becomes the binding root, and executeBindings
 * only clears the dirty flag because nothing is bound.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoViewBindingImpl extends TwoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // With no id map, the mapping pass can fill the two slots only from view tags.
        viewsWithIds = null;
    }

    public TwoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View[] views) {
        this(component, views, mapBindings(component, views, 2, includes, viewsWithIds));
    }
    private TwoViewBindingImpl(androidx.databinding.DataBindingComponent component, View[] root, Object[] bindings) {
        // firstView is taken from slot 1 and secondView from slot 0, the reverse of the order of
        // the parent's fields.
        super(component, root[0], 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[0]
            );
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        // Tags each view in the array with this binding.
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
