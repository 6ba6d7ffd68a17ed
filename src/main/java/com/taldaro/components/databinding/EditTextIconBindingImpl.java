/*
 * Builds the concrete binding for the three-view search layout from an array of root views. The
 * public constructor resolves the tagged views into a three-slot array, and the private one hands
 * slots 2, 0 and 1 to the parent as imageView, editText and iconView. The only state is a
 * dirty-flag word guarded by the instance lock. Because no expressions are bound, executeBindings
 * just clears the flag.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditTextIconBindingImpl extends EditTextIconBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Starts at -1, with every bit set, so the binding reports pending work before its first pass;
     * invalidateAll later sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;
    
    public EditTextIconBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View[] views
    ) {
        // With no id map, each of the three slots is filled only from a view that carries a
        // binding tag; the count 3 must match the highest slot index read below plus one.
        this( component, views, mapBindings( component, views, 3, sIncludes,
                                                        sViewsWithIds ) );
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    private EditTextIconBindingImpl(
        DataBindingComponent component,
        View[] views,
        Object[] bindings
    ) {
        super(
            component,
            views[0],
            0,
            ( AppCompatImageView ) bindings[2],
            ( AppCompatEditText ) bindings[0],
            ( AppCompatImageView ) bindings[1]
        );
        // Removes the binding tags mapBindings used to find these views, then setRootTag records
        // this binding on the roots, and invalidateAll runs last so the first rebind is requested
        // only after every field is set.
        this.imageView.setTag( null );
        this.editText.setTag( null );
        this.iconView.setTag( null );
        setRootTag( views );
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        return false;
    }
    
    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        return true;
    }
}
