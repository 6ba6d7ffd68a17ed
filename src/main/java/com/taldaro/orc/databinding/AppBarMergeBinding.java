/*
 * Implements AppBarBinding for an app_bar layout whose views arrive as several top-level roots
 * instead of one parent. It collects the six views into a six-slot array and hands them to the
 * superclass. The layout declares no variables and observes nothing, so invalidateAll sets a
 * single dirty bit and executeBindings only clears it.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

public class AppBarMergeBinding extends AppBarBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public AppBarMergeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills a six-element array; with no included layouts and
        // no id table it relies only on the views' binding tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewsWithIds));
    }

    private AppBarMergeBinding(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // Slot order differs from parameter order: slot 0 is the title, 1 left, 2 right, 3 action,
        // 4 secondary, 5 divider. A local field count of 0 means no observers.
        super(bindingComponent, roots[0], 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (View) bindings[5]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (SpindleText) bindings[0]
            );
        // -1 marks every bit dirty until invalidateAll narrows the flags to the single bit 1.
        this.dirtyFlags = -1L;
        // The tags served only to locate the views during mapBindings and are cleared once the
        // references are held.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.divider.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        // Tags each root with this binding so the binding can later be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to the views; clearing the flag just makes hasPendingBindings return
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
