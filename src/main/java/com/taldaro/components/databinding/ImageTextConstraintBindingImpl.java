/*
 * Binds a single root view whose layout uses a ConstraintLayout at its top. Child views are found
 * by id through a static id-to-slot map: slot 1 holds the ImageView and slot 2 the SpindleText,
 * while slot 0 is the tagged root layout. The private constructor passes slots 1 and 2 to the
 * parent and keeps slot 0 itself. A lock-guarded dirty-flag word tracks pending work, which
 * executeBindings simply clears.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public class ImageTextConstraintBindingImpl extends ImageTextBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps image_view to slot 1 and text_view to slot 2; changing a slot here without changing
        // the matching cast in the private constructor would put the wrong view into a field or
        // fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.image_view, 1 );
        sViewsWithIds.put( R.id.text_view, 2 );
    }
    
    /**
     * Kept separately because the parent class has no field for the root layout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1;
    
    public ImageTextConstraintBindingImpl(
        @Nullable DataBindingComponent component,
        @NonNull View view
    ) {
        // Three slots: 0 for the tagged root and 1 and 2 for the two id-mapped children.
        this( component, view, mapBindings( component, view, 3, sIncludes,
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
    
    private ImageTextConstraintBindingImpl(
        DataBindingComponent component,
        View view,
        Object[] bindings
    ) {
        super(
            component,
            view,
            0,
            ( ImageView ) bindings[1],
            ( SpindleText ) bindings[2]
        );
        // Slot 0 must hold a ConstraintLayout or the cast fails; its binding tag is cleared, and
        // then the binding is recorded on the root view before the first rebind is requested.
        this.rootLayout = ( ConstraintLayout ) bindings[0];
        this.rootLayout.setTag( null );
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
