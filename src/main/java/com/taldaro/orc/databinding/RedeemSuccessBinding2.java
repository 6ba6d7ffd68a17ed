/*
 * Binds a layout with several top-level views that declares no variables and observes nothing. The
 * constructor maps the views, hands them to RedeemSuccessContentBinding and clears their tags, and
 * executeBindings has no view to set. The dirty-flag cycle still runs, so hasPendingBindings is
 * true from construction until the first pass.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.orc.R;

public class RedeemSuccessBinding2 extends RedeemSuccessContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeem_success_cover, 6);
    }
    private long mDirtyFlags = -1L;

    /**
     * roots holds every top-level view of the layout. mapBindings searches all of them and fills 7
     * slots, with the cover image found by id at slot 6.
     */
    public RedeemSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private RedeemSuccessBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view, and 0 observable slots are reserved
        // because nothing is observed.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[6]
            , (CardView) bindings[0]
            , (SpindleHeaderDivider) bindings[3]
            , (SpindleText) bindings[5]
            , (SpindleText) bindings[4]
            , (SpindleText) bindings[2]
            , (SpindleText) bindings[1]
            );
        this.successCard.setTag(null);
        this.headerDivider.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and means invalidate-all; the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to store, yet the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
