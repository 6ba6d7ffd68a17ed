/*
 * Binds a fixed player-controls layout to the view fields declared in SliderControlBinding; it has
 * no data variables. The public constructor walks the root view into a ten-slot array. The private
 * constructor casts each slot to its view type and passes the views up. It then clears the root
 * layout's tag, tags the root, and schedules a first pass. The long dirty flags, guarded by the
 * instance lock, are the only state: invalidateAll sets them, executeBindings clears them, and
 * hasPendingBindings reads them.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;

public class PlayerControlsBinding extends SliderControlBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here: it holds the
     * root ConstraintLayout, which is found through its tag instead of an id.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set: hasPendingBindings() reports pending work from
     * construction until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.next_button, 2);
        sViewsWithIds.put(R.id.previous_button, 3);
        sViewsWithIds.put(R.id.start_text, 4);
        sViewsWithIds.put(R.id.slider, 5);
        sViewsWithIds.put(R.id.end_text, 6);
        sViewsWithIds.put(R.id.clear_button, 7);
        sViewsWithIds.put(R.id.option_button, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }

    public PlayerControlsBinding(
        @androidx.annotation.Nullable
        androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull
        View root
    ) {
        // The count 10 is the array size and must exceed the highest slot used, 9 here; adding a
        // view means raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            10,
            sIncludes,
            sViewsWithIds
        ));
    }

    private PlayerControlsBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slot order here must match the superclass constructor's parameters. For example, slot 9
        // (close_button) goes first and slot 1 (divider) is passed as a plain View. The 0 is the
        // local field count, so no observable fields are tracked.
        super(
            bindingComponent,
            root,
            0,
            (androidx.appcompat.widget.AppCompatImageButton) bindings[9],
            (com.taldaro.components.SpindleText) bindings[4],
            (com.taldaro.components.SpindleText) bindings[6],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.taldaro.components.control.SpindleSlider) bindings[5],
            (androidx.appcompat.widget.AppCompatButton) bindings[7],
            (android.view.View) bindings[1],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        );

        // Clears the tag that marked the root layout during mapping, so it is not left on the
        // view.
        this.rootLayout.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);

        // Requests the first pass. The flag becomes 1, which hasPendingBindings() still treats as
        // pending.
        invalidateAll();
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true;
            
            return false;
        }
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id and stores nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(
        int variableId,
        @androidx.annotation.Nullable
        Object variableValue
    ) {
        return true;
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so no change can
     * arrive to react to.
     */
    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        Object object,
        final int fieldId
    ) {
        return false;
    }

}
