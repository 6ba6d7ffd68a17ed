/*
 * Binds the activity_redeem variant whose root is a LinearLayout and which has no cancel button.
 * The constructor maps five slots, passes null for redeemCancel, keeps the root, and calls
 * invalidateAll to set bit 0x1 and schedule a rebind. executeBindings only resets the flags,
 * because no field is observed and no variable is stored.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class RedeemLinearBindingImpl extends ActivityRedeemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.redeem_app_bar, 1);
    viewsWithIds.put(R.id.redeem_input, 2);
    viewsWithIds.put(R.id.error_message, 3);
    viewsWithIds.put(R.id.redeem_submit, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public RedeemLinearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the LinearLayout root and 1 to 4 are keyed by id. For example,
    // redeem_submit maps to 4 here, unlike slot 5 in the card variant.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private RedeemLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // redeemCancel gets null because this id table has no redeem_cancel entry; callers of the base
    // field must check it.
    super(bindingComponent, root, 0
        , (com.taldaro.components.SpindleText) bindings[3]
        , (com.fenvalio.view.AppBar) bindings[1]
        , (com.taldaro.components.button.SpindleButton) null
        , (com.taldaro.components.input.SpindleTextField) bindings[2]
        , (com.taldaro.components.button.SpindleButton) bindings[4]
        );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 marks a full refresh; it stays set until executeBindings clears it.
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
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
