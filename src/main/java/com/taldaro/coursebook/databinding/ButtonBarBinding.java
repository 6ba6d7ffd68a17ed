/*
 * Binds a three-button bar whose root is a ConstraintLayout. The constructor maps the inflated
 * views into slots, hands the three buttons to ThreeButtonBarBinding and marks the binding dirty
 * so a first pass is scheduled. There are no variables or observed fields, so executeBindings only
 * clears the dirty flag.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;

public class ButtonBarBinding extends ThreeButtonBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();

  static {
    // Slot 0 is the root layout. The constructor passes these slots to the parent in reverse
    // order, so slot 3 becomes firstButton and slot 1 becomes thirdButton.
    VIEW_INDEX_BY_ID.put(R.id.bar_third_button, 1);
    VIEW_INDEX_BY_ID.put(R.id.bar_second_button, 2);
    VIEW_INDEX_BY_ID.put(R.id.bar_first_button, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long dirtyFlags = -1;

  public ButtonBarBinding(@Nullable DataBindingComponent root, @NonNull View[] roots) {
    // roots[0] becomes the binding's root. The 4 is the slot count: the root plus the three mapped
    // buttons.
    this(root, roots, mapBindings(root, roots, 4, INCLUDES, VIEW_INDEX_BY_ID));
  }

  private ButtonBarBinding(DataBindingComponent root, View[] roots, Object[] bindings) {
    super(
        root,
        roots[0],
        0,
        (AppCompatImageButton) bindings[3],
        (AppCompatImageButton) bindings[2],
        (AppCompatImageButton) bindings[1]);
    // initialize views
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // root tag
    setRootTag(roots);
    // dirtyFlags goes from -1 to 1, so hasPendingBindings stays true until executeBindings resets
    // it to zero.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
