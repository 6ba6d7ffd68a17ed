/*
 * Wires a redeem success screen whose own views hold no bound values and whose content comes from
 * an included redeem_success_content binding. The host forwards the lifecycle owner, invalidation
 * and pending-binding checks to that included binding and watches it in observer slot 0. On rebind
 * it only clears its own flags and runs the included binding's pending work.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvalio.view.AppBar;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.orc.R;

public class RedeemBindingImpl extends RedeemSuccessBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 1, the content layout, and its binding takes slot 2 of the
        // six-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"redeem_success_content"},
            new int[]{2}, new int[]{R.layout.redeem_success_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_success_app_bar, 3);
        sViewsWithIds.put(R.id.redeem_show_bookshelf, 4);
        sViewsWithIds.put(R.id.redeem_do_another, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final ScrollView scrollView;
    @androidx.annotation.NonNull
    private final ConstraintLayout contentLayout;

    public RedeemBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0 for the included binding, whose changes reach
        // onFieldChange there.
        super(bindingComponent, root, 1
            , (SpindleButton) bindings[5]
            , (SpindleButton) bindings[4]
            , (AppBar) bindings[3]
            , (RedeemSuccessContentBinding) bindings[2]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding are routed through this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the host also invalidates the included binding, so both are fully rebound
        // on the next pass.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one still has dirty flags.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and reports every id as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContedtContainer((RedeemSuccessContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContedtContainer(RedeemSuccessContentBinding ContedtContainer, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout in this same pass, instead of waiting
        // for a separate rebind of its own.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    // dirty flags: 0x1 included content binding, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
