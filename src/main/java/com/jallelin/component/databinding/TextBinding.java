/*
 * Concrete binding that extends TimerBindingBase, passing bindings[0] up to that base as an
 * AppCompatTextView and keeping bindings[1] as its own private textView. It has no variables or
 * observed fields, so after construction it only tracks whether a rebind is pending. The
 * constructor clears both views' tags, links the binding to all roots and requests a first rebind.
 */
package com.jallelin.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding extends TimerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView textView;
    /**
     * -1 keeps hasPendingBindings true before the first pass; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 2 gives the two slots that the private constructor reads: 0 for the base's
        // text view and 1 for this class's textView.
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes,
                        sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots,
                        @NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0, (AppCompatTextView) bindings[0]);

        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        // timerText is inherited from TimerBindingBase; its tag is cleared along with textView's.
        this.timerText.setTag(null);
        setRootTag(roots);

        // Runs after the tags and root are set, so the first rebind request sees a fully linked
        // binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Any variable id is answered with true, and nothing is stored.
        return true;
    }
}
