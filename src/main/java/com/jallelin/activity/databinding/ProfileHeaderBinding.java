package com.jallelin.activity.databinding;

import android.view.View;

import c.m0_2;
import c.o0_2;

/**
 * This layout has no variables and no watched sources: the local field count is 0 and i0 never
 * marks anything.
 */
public class ProfileHeaderBinding extends com.jallelin.activity.databinding.ImageTitleBinding {

    @o0_2
    private static final androidx.databinding.ViewDataBinding.i_2 sIncludes = null;
    @o0_2
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallelin.activity.AppResources.Id.image, 1);
        sViewsWithIds.put(com.jallelin.activity.AppResources.Id.title, 2);
    }
    // views
    @m0_2
    private final android.widget.LinearLayout mboundView0;
    // variables
    private  long mDirtyFlags = -1L;
    
    public ProfileHeaderBinding(@o0_2 androidx.databinding.l_2 bindingComponent, @m0_2 View root) {
        // 3 slots. Index 0 is the root layout, and indices 1 and 2 come from the id map.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBinding(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.taldaro.components.SpindleText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        K0(root);
        d0();
    }
    @Override
    public void d0() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        y0();
    }
    @Override
    public boolean b0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean h1(int variableId, @o0_2 Object variable)  {
        // Every variable id is reported as set, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean i0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void v() {
        // Nothing is bound. The pass only clears pending bits, so b0 turns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
