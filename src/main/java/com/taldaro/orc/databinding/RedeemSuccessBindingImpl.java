/*
 * Binds activity_redeem_success, which has no variables and one included layout,
 * redeem_success_content. Its own bits only record a full refresh or a change reported by the
 * included binding, and each pass only runs the included binding's pending work; invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to that binding as well.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public class RedeemSuccessBindingImpl extends RedeemSuccessBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots; the include sits inside the ConstraintLayout at slot 1, its binding goes into
    // slot 2 and it inflates redeem_success_content.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"redeem_success_content"}, new int[] {2}, new int[] {R.layout.redeem_success_content});
    // The app bar and the two buttons are reached by id into slots 3 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.redeem_success_app_bar, 3);
    sViewsWithIds.put(R.id.redeem_do_another, 4);
    sViewsWithIds.put(R.id.redeem_show_bookshelf, 5);
  }

  @NonNull
  private final LinearLayout contentLayout;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public RedeemSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RedeemSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, handled in onFieldChange as id 0, for the included binding.
    super(bindingComponent, root, 1
        , (com.taldaro.components.button.SpindleButton) bindings[4]
        , (com.taldaro.components.button.SpindleButton) bindings[5]
        , (com.fenvalio.view.AppBar) bindings[3]
        , (com.taldaro.orc.databinding.RedeemSuccessContentBinding) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Links the included binding to this one, so its rebinds run inside this binding's passes.
    setContainedBinding(this.contentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work may be pending in the included binding while this one's bits are clear.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is bit 1, a full refresh; the included binding is reset too before a single
        // rebind is requested.
        mDirtyFlags = 2L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so LiveData inside the included layout is observed under the same owner.
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentBinding((com.taldaro.orc.databinding.RedeemSuccessContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentBinding(com.taldaro.orc.databinding.RedeemSuccessContentBinding ContentBinding, int fieldId) {
    // field id 0 stands for any change of the included binding
    if (fieldId == 0) {
      synchronized(this) {
        // Raising bit 0 and returning true schedules a rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Bits are cleared unread, since the only work is the included binding's.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.contentBinding);
  }
  /* flag mapping
      flag 0 (0x1L): contentBinding
    flag mapping end*/
}
