/*
 * Binds the activity_redeem variant whose root is a CardView and which includes a cancel button.
 * The constructor maps six slots, passes the five views to the base class in its parameter order,
 * keeps the root, and calls invalidateAll to set bit 0x1 and schedule a rebind. executeBindings
 * just resets the flags to 0.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class RedeemCardBindingImpl extends ActivityRedeemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.redeem_app_bar, 1);
    viewsWithIds.put(R.id.redeem_input, 2);
    viewsWithIds.put(R.id.error_message, 3);
    viewsWithIds.put(R.id.redeem_cancel, 4);
    viewsWithIds.put(R.id.redeem_submit, 5);
  }
  // views
  @NonNull
  private final CardView rootLayout;

  public RedeemCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the CardView root and 1 to 5 are keyed by id. For example, redeem_cancel
    // maps to 4 and becomes redeemCancel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private RedeemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, so errorMessage, from slot 3, comes first.
    super(bindingComponent, root, 0
        , (com.taldaro.components.SpindleText) bindings[3]
        , (com.fenvalio.view.AppBar) bindings[1]
        , (com.taldaro.components.button.SpindleButton) bindings[4]
        , (com.taldaro.components.input.SpindleTextField) bindings[2]
        , (com.taldaro.components.button.SpindleButton) bindings[5]
        );

    this.rootLayout = (CardView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
      dirtyFlags = 0x1L;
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
    // Reports true for every id while storing no value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, with a local field count of 0, so no change can cause a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
