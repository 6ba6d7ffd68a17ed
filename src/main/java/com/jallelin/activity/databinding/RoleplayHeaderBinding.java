/*
 * Concrete binding for a roleplay layout whose root is a CardView: one pass of mapBindings finds
 * the header, banner, scenario text and the next button, and the constructor hands them to
 * RoleplayBinding3. With no variables or observed fields, its rebinding cycle only tracks a dirty
 * flag under the instance lock.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.jallelin.component.Header;
import com.taldaro.components.SpindleText;

public class RoleplayHeaderBinding extends RoleplayBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    private long mDirtyFlags;

    public RoleplayHeaderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private RoleplayHeaderBinding(DataBindingComponent component, View view, Object[] objs) {
        // Parameter order differs from slot order: slot 1 is header, 4 nextButton (id next), 2
        // roleplayBanner and 3 roleplayScenario.
        super(component, view, 0, (Header) objs[1], (AppCompatButton) objs[4], (AppCompatImageView) objs[2], (SpindleText) objs[3]);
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
            // The flag is written under the same lock as the read in hasPendingBindings and the
            // clear in executeBindings, so it stays consistent if those run on different threads.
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
        // No observable fields are registered, so no field change ever marks the binding dirty.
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
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.roleplayBanner, 2);
        sViewsWithIds.put(R.id.roleplayScenario, 3);
        sViewsWithIds.put(R.id.next, 4);
    }
}
