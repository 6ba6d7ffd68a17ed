/*
 * Builds the concrete binding for the six-view tooltip label layout from one root view. Five
 * children are located by id through a static map into slots 1 to 5, and slot 0 is the tagged
 * FrameLayout at the root. The private constructor reorders those slots into the parent's
 * constructor arguments. The class keeps only a lock-guarded dirty-flag word, which
 * executeBindings resets because nothing is bound.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public class ItemPairBindingImpl extends ItemPairBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot, for example title_view to 3, and the private constructor reads
        // bindings[3] as titleView; keeping both sides in step is required, or a cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.frame_layout, 1 );
        sViewsWithIds.put( R.id.container, 2 );
        sViewsWithIds.put( R.id.title_view, 3 );
        sViewsWithIds.put( R.id.subtitle_view, 4 );
        sViewsWithIds.put( R.id.icon_view, 5 );
    }
    
    private long mDirtyFlags = -1;
    
    public ItemPairBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View view
    ) {
        // Six slots, from 0 for the tagged root up to 5 for icon_view.
        this( component, view, mapBindings( component, view, 6, sIncludes,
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
    
    private ItemPairBindingImpl(
        DataBindingComponent component,
        View view,
        Object[] bindings
    ) {
        // Traces the slots: 2 is the container, 5 the image view (found as icon_view), 3 the
        // title, 1 the middle FrameLayout, 4 the subtitle and 0 the footer.
        super(
            component,
            view,
            0,
            ( LinearLayout ) bindings[2],
            ( AppCompatImageView ) bindings[5],
            ( SpindleText ) bindings[3],
            ( FrameLayout ) bindings[1],
            ( SpindleText ) bindings[4],
            ( FrameLayout ) bindings[0]
        );
        // Only the footer was found by tag, so it is the only view whose tag is cleared; the
        // id-mapped views have no binding tag to remove.
        this.footerLayout.setTag( null );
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
