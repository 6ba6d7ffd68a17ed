/*
 * Concrete binding for a layout whose root is a CardView and which holds a title, subtitle,
 * message, list and button, passing those views to the QuizReviewBinding constructor. It declares
 * no variables and observes no fields, so invalidateAll only sets a dirty flag and schedules a
 * rebind, and executeBindings only clears it.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public class RoleplayListBinding extends QuizReviewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    public RoleplayListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots: slot 0 is the CardView root and slots 1 to 5 come from the five ids in
        // sViewsWithIds.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private RoleplayListBinding(DataBindingComponent component, View view, Object[] objs) {
        // Views go in the order title, button, list, message, subtitle, which is slots 1, 5, 4, 3,
        // 2; with three SpindleText arguments, a swap among them would still compile.
        super(component, view, 0, (SpindleText) objs[1], (AppCompatButton) objs[5], (RecyclerView) objs[4], (SpindleText) objs[3], (SpindleText) objs[2]);
        mDirtyFlags = -1L;

        this.mboundView0 = (CardView) objs[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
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
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // View ids mapped to their index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewTitle, 1);
        sViewsWithIds.put(R.id.reviewSubtitle, 2);
        sViewsWithIds.put(R.id.reviewMessage, 3);
        sViewsWithIds.put(R.id.reviewList, 4);
        sViewsWithIds.put(R.id.reviewButton, 5);
    }
}
