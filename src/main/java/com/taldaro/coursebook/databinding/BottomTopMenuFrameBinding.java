/*
 * Concrete binding for the menu container that maps the inflated tree into three slots, hands the
 * two menu views to the parent class and keeps the FrameLayout root itself. A single dirty-flag
 * word tracks whether a rebind is pending. The constructor marks it dirty and requests a rebind,
 * and executeBindings only clears it, because no variables or observed fields are handled.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;
import com.taldaro.coursebook.menu.BottomMenuView;
import com.taldaro.coursebook.menu.TopMenuView;

public class BottomTopMenuFrameBinding extends BottomTopMenuBinding  {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers index the array returned by mapBindings, where slot 0 is the root, so top_menu
    // lands at 1 and bottom_menu at 2; this is why the constructor reads bindings[2] for the
    // bottom menu and bindings[1] for the top one.
    sViewsWithIds.put(R.id.top_menu, 1);
    sViewsWithIds.put(R.id.bottom_menu, 2);
  }

  @NonNull
  private final FrameLayout frameLayout;

  private long mDirtyFlags = -1;

  public BottomTopMenuFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BottomTopMenuFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomMenuView) bindings[2]
        , (TopMenuView) bindings[1]
        );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int modelId, Object viewModel, int localFieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
