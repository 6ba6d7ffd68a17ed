/*
 * Builds the concrete binding for the four-view tooltip layout from a single root view. Three
 * children are found by id and stored in slots 1 to 3, and slot 0 holds the tagged
 * SpindleTooltipWrapper at the root. The private constructor reorders the slots into the parent's
 * arguments. The only state is a lock-guarded dirty-flag word, which executeBindings clears
 * because nothing is bound.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;
import com.taldaro.components.tooltip.SpindleTooltipWrapper;

public class TooltipImageBindingImpl extends TooltipImageBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps frame_layout to 1, title_view to 2 and icon_view to 3; slot 0 is reserved for the
        // tagged root, and each slot here must match the cast that reads it in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.frame_layout, 1 );
        sViewsWithIds.put( R.id.title_view, 2 );
        sViewsWithIds.put( R.id.icon_view, 3 );
    }
    
    private long mDirtyFlags = -1;
    
    public TooltipImageBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View view
    ) {
        // Four slots, from 0 for the root wrapper up to 3 for icon_view.
        this( component, view, mapBindings( component, view, 4, sIncludes,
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
    
    private TooltipImageBindingImpl(
        DataBindingComponent component,
        View view,
        Object[] bindings
    ) {
        // Slot 3 (icon_view) becomes imageView, slot 2 (title_view) becomes textView, slot 1
        // becomes frameLayout and slot 0 becomes tooltipWrapper.
        super(
            component,
            view,
            0,
            ( AppCompatImageView ) bindings[3],
            ( SpindleText ) bindings[2],
            ( FrameLayout ) bindings[1],
            ( SpindleTooltipWrapper ) bindings[0]
        );
        // Only the wrapper was found by tag, so only its tag is cleared; afterwards setRootTag
        // records this binding on the root and invalidateAll requests the first pass.
        this.tooltipWrapper.setTag( null );
        setRootTag( view );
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
