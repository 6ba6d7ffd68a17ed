/*
 * Builds the concrete binding for a segmented layout with more than one root view, taking the
 * roots as an array. Two tagged views fill a two-slot array, and the private constructor passes
 * slot 1 as the container and slot 0 as the indicator. The first root view becomes the binding's
 * root. A dirty-flag word under the instance lock marks pending work, and executeBindings only
 * clears it.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.control.SpindleSegmentedControlIndicator;

public class SegmentedIndicatorBindingImpl extends SegmentedIndicatorBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Begins as -1 so the binding reports pending work before the first pass; it becomes 1 in
     * invalidateAll and 0 in executeBindings.
     */
    private long mDirtyFlags = -1;
    
    public SegmentedIndicatorBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View[] views
    ) {
        // No id map is used, so both slots are filled only from tagged views; the count of 2
        // matches slots 0 and 1.
        this( component, views, mapBindings( component, views, 2, sIncludes,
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
    
    private SegmentedIndicatorBindingImpl(
        DataBindingComponent component,
        View[] views,
        Object[] bindings
    ) {
        super(
            component,
            views[0],
            0,
            ( LinearLayout ) bindings[1],
            ( SpindleSegmentedControlIndicator ) bindings[0]
        );
        // Both views were found by tag, so both tags are cleared before setRootTag stores the
        // binding on every root in the array and the first rebind is requested.
        this.container.setTag( null );
        this.indicator.setTag( null );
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
