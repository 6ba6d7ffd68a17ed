package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Has no variables and no observed fields, so executeBindings() has nothing to compute or set.
 */
public class AttendanceCalendarBinding extends AttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 6 match the bindings slots read in the constructor. Slot 0 is the root
        // layout, which gives the count of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attendance_app_bar, 1);
        sViewsWithIds.put(R.id.ll_calendar, 2);
        sViewsWithIds.put(R.id.ib_last_month, 3);
        sViewsWithIds.put(R.id.calendar_year_month, 4);
        sViewsWithIds.put(R.id.ib_next_month, 5);
        sViewsWithIds.put(R.id.calendar_view_pager, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    public AttendanceCalendarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AttendanceCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 there are no ids to handle, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.fenvalio.view.AppBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags, so hasPendingBindings reports false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
