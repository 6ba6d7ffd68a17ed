/*
 * Concrete binding for an option_prompt layout whose root is a CardView, filling the four view
 * fields of OptionPromptBinding from one pass over the view tree. It has no variables or observed
 * fields, so its dirty flag goes from -1 at construction, to 1 on invalidateAll, to 0 once
 * executeBindings runs, with hasPendingBindings reporting true until then.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public class OptionCardBinding extends OptionPromptBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    public OptionCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private OptionCardBinding(DataBindingComponent component, View view, Object[] objs) {
        // Slot 2 (message) is passed first and slot 1 (title) last, following the parent
        // constructor's parameter order rather than slot order; slot 4 holds the view with id
        // start.
        super(component, view, 0, (SpindleText) objs[2], (LinearLayoutCompat) objs[3], (AppCompatButton) objs[4], (SpindleText) objs[1]);
        mDirtyFlags = -1L;

        this.mboundView0 = (CardView) objs[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply to the views, so a rebind only marks the binding
        // clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // View ids mapped to their index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.optionContainer, 3);
        sViewsWithIds.put(R.id.start, 4);
    }
}
