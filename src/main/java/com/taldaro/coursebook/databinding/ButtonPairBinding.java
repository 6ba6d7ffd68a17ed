/*
 * Binds a two-button bar and keeps no root-layout field of its own. Slots 0 and 1 go straight to
 * TwoButtonBarBinding as the first and second buttons. There are no variables or observed fields,
 * so a binding pass only resets the dirty flag.
 */
package com.taldaro.coursebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonPairBinding extends TwoButtonBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_INDEX_BY_ID = null;

  // dirty flag
  private long dirtyFlags = -1;

  public ButtonPairBinding(@Nullable DataBindingComponent root, @NonNull View[] roots) {
    // VIEW_INDEX_BY_ID is null, so mapBindings has no id table to use when it fills the two slots.
    this(root, roots, mapBindings(root, roots, 2, INCLUDES, VIEW_INDEX_BY_ID));
  }

  private ButtonPairBinding(DataBindingComponent root, View[] roots, Object[] bindings) {
    super(
        root,
        roots[0],
        0,
        (AppCompatImageButton) bindings[0],
        (AppCompatImageButton) bindings[1]);
    // initialize views
    this.firstButton.setTag(null);
    // Both buttons have their tags cleared once they have been mapped into slots.
    this.secondButton.setTag(null);
    // root tag
    setRootTag(roots);
    // Starts with a pass pending: dirtyFlags is set to 1 and a rebind is requested.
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
    // Takes the same lock as invalidateAll and hasPendingBindings, so a reset cannot interleave
    // with a new invalidation.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
