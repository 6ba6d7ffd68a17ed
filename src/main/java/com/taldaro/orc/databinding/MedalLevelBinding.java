/*
 * Implements MyMedalItemBinding for a medal-level layout whose root is a LinearLayout, finding the
 * icon, title, description and next-level text by view id. It passes these four views to the
 * superclass and keeps the root itself. No variables or observed fields exist, so the rebind cycle
 * only sets and clears a single dirty bit.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class MedalLevelBinding extends MyMedalItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // The children are located by id in slots 1 to 4, and slot 0 is the root found by its
        // binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.medal_icon, 1);
        viewsWithIds.put(R.id.level_title, 2);
        viewsWithIds.put(R.id.level_description, 3);
        viewsWithIds.put(R.id.level_next, 4);
    }

    public MedalLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 title, 3 description, 4 next-level text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private MedalLevelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from parameter order: description (3), next (4), title (2), icon (1).
        // A local field count of 0 means no observers.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // -1 marks every bit dirty until invalidateAll narrows the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can later be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and any id is reported as taken without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so the pass just clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
