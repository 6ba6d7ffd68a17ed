/*
 * Binds the viewer layout whose root FrameLayout contains a book container, a menu container, a
 * frame layout and an included coursebook_popup layout, which is bound as a PanelsLayoutBinding.
 * It has no expressions of its own: executeBindings only clears its flags and runs any pending
 * work of the popup binding. Invalidation, pending checks and the lifecycle owner are forwarded to
 * the popup binding so the parent and the child move together.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldaro.coursebook.BR;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.menu.MenuContainer;
import com.taldaro.coursebook.menu.MenuViewModel;
import com.taldaro.viewer.main.BookContainer;

public class MenuWithPopupBinding extends MenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public MenuWithPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root FrameLayout, 1 is the included popup binding, and 2 to 4 are the
    // views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MenuWithPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves id 0 for the popup binding, which onFieldChange handles.
    super(bindingComponent, root, 1, (BookContainer)bindings[2], (MenuContainer)bindings[3], (PanelsLayoutBinding)bindings[1], (FrameLayout)bindings[4]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    // Links the popup binding as a child, so its rebind requests are routed through this binding.
    setContainedBinding(this.popupBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the popup's observers follow the same lifecycle as this binding.
    this.popupBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Also reports pending work when only the popup has unapplied changes.
    return (this.popupBinding.hasPendingBindings());
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks the whole binding dirty. The popup is invalidated too, so both are refreshed
      // in one pass.
      this.mDirtyFlags = 4L;
    }
    this.popupBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.menuViewModel == variableId) {
      setMenuViewModel((MenuViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePopup((PanelsLayoutBinding)object, fieldId);
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    // Runs the popup's pending bindings within this pass.
    ViewDataBinding.executeBindingsOn(this.popupBinding);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Slot 1, inside root slot 0, is filled by inflating coursebook_popup and giving it its own
    // binding.
    sIncludes.setIncludes(0, new String[] { "coursebook_popup" }, new int[] { 1 }, new int[] { R.layout.coursebook_popup });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.book_container, 2);
    sViewsWithIds.put(R.id.menu_container, 3);
    sViewsWithIds.put(R.id.frame_layout, 4);
  }

  private boolean onChangePopup(PanelsLayoutBinding Popup, int fieldId) {
    // Any whole-object change reported by the popup sets bit 0 and triggers a rebind.
    if (fieldId == com.taldaro.coursebook.BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setMenuViewModel(@Nullable MenuViewModel MenuViewModel) {
    // Only stores the model for getMenuViewModel. No dirty bit is set and no rebind is requested,
    // since executeBindings reads nothing from the model.
    this.mMenuViewModel = MenuViewModel;
  }
}
