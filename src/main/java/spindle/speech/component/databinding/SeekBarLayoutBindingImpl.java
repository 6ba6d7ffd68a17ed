/*
 * Concrete binding for the seek bar layout: it finds the layout's views once at construction and
 * tracks a dirty flag. It holds no binding variables, so a rebind only clears that flag. The
 * public constructor maps the root's views into a three-slot array, and the private constructor
 * unpacks that array into the parent's fields.
 */
package spindle.speech.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeekBarLayoutBindingImpl extends SeekBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views located by id go into fixed slots of the bindings array, the seek bar into slot 1
        // and the LinearLayout into slot 2, which is the order the private constructor reads them
        // in; slot 0 holds the root.
        sViewsWithIds.put(com.taldaro.orc.R.id.seek_bar, 1);
        sViewsWithIds.put(com.taldaro.orc.R.id.layout, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts as -1L with every bit set, so a new binding counts as pending even before
     * invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;
    public SeekBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeekBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AppCompatSeekBar) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag then ties the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id and the value go unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
