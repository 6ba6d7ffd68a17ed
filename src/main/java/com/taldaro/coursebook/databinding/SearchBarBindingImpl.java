/*
 * Concrete binding for the search bar layout, whose content arrives as an array of root views; the
 * first root becomes the binding's root. Mapping fills five slots: three by id from sViewsWithIds,
 * and slots 0 and 1 (search icon and root layout) from their tags, which are cleared after
 * casting. The dirty flags follow the same scheme as the other binding: set on invalidation and
 * cleared on execution, with no variables or observed fields.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;

public class SearchBarBindingImpl extends SearchBarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only three ids are mapped. The search icon (slot 0) and the root layout (slot 1) are located
     * by tag during mapping.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.search_edit_text, 4);
    }

    public SearchBarBindingImpl(
        @androidx.annotation.Nullable
        androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull
        View[] roots
    ) {
        // Array size 5 covers slots 0 to 4.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(
            bindingComponent,
            roots,
            5,
            sIncludes,
            sViewsWithIds
        ));
    }

    private SearchBarBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View[] roots,
        Object[] bindings
    ) {
        // roots[0] becomes the binding's root view, so the roots array must hold at least one
        // view.
        super(
            bindingComponent,
            roots[0],
            0,
            (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
            (androidx.appcompat.widget.AppCompatEditText) bindings[4],
            (androidx.appcompat.widget.AppCompatImageView) bindings[0],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[3],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );

        // These two views were found by tag, so their tags are cleared once they are held in
        // fields.
        this.searchIcon.setTag(null);
        this.rootLayout.setTag(null);

        // Tags every root in the array with this binding, not just the first.
        setRootTag(roots);

        // Runs last so the rebind request happens after all fields are assigned.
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

    @Override
    public boolean setVariable(
        int variableId,
        @androidx.annotation.Nullable
        Object variableValue
    ) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId,
        Object object,
        final int fieldId
    ) {
        return false;
    }

}
