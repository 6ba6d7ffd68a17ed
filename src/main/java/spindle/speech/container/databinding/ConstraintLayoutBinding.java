/*
 * Binds a layout whose single mapped view is a ConstraintLayout and which has no variables, so the
 * only state is whether a rebind is pending. The public constructor maps the inflated view tree
 * into a one-slot array. The private constructor takes the layout from slot 0 and schedules a
 * first pass. Every bind pass only clears the dirty flag.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a layout with a single ConstraintLayout root and no variables.
 */
public class ConstraintLayoutBinding extends PlaceholderBinding {

    @Nullable private static final IncludedLayouts sIncludes = null;

    @Nullable private static final SparseIntArray sViewsWithIds = null;

    @NonNull private final ConstraintLayout constraintRoot;
    private long mDirtyFlags = -1L;

    public ConstraintLayoutBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Slot count 1 matches the single view read back at index 0 in the private constructor,
        // and no includes or id-mapped views are passed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once, and true again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private ConstraintLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
