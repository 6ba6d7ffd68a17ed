/*
 * Binds the stage level popup layout, which takes no variables and observes nothing. The binding
 * only hands four views to its base class: the container, the level text, the English level select
 * box and the start button. Dirty tracking comes down to one bit, which invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.selectbox.SpindleSelectBox;
import com.taldaro.orc.R;

public class StageLevelPopupBinding2 extends StageLevelPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 4; slot 0 is the root FrameLayout, read separately in the constructor.
    sViewsWithIds.put(R.id.mdl_stage_level_popup, 1);
    sViewsWithIds.put(R.id.level, 2);
    sViewsWithIds.put(R.id.english_level, 3);
    sViewsWithIds.put(R.id.start, 4);
  }

  @NonNull
  private final FrameLayout rootFrame;
  private long mDirtyFlags = -1;

  public StageLevelPopupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StageLevelPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, matching onFieldChange, which never asks for a rebind.
    super(bindingComponent, root, 0
        , (SpindleSelectBox) bindings[3]
        , (SpindleText) bindings[2]
        , (LinearLayout) bindings[1]
        , (AppCompatButton) bindings[4]
    );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag; hasPendingBindings reports true until the next executeBindings
      // clears it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id and value without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bit, since no view property depends on data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
