/*
 * Maps the views of header_search into the parent's fields and tracks one dirty flag. The layout
 * has no variables or observable fields: setVariable returns true without storing anything,
 * onFieldChange reports no change, and executeBindings only clears the flag.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.components.input.SpindleSearchInput;

public class HeaderSearchBindingImpl extends HeaderSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, invalidateAll sets it to 1 and executeBindings sets it to 0; hasPendingBindings
   * is true for any nonzero value.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = null;
  }

  public HeaderSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings gathers 3 views from the roots; sIncludes and sViewsWithIds are null, so it uses
    // no included layouts and no extra id lookups.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
  }

  private HeaderSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Array slots map 2 to text, 1 to divider and 0 to searchInput, which is not the field order.
    super(bindingComponent, roots[0], 0, (SpindleText) bindings[2], (SpindleHeaderDivider) bindings[1], (SpindleSearchInput) bindings[0]);
    // Tags used while mapping are cleared before invalidateAll schedules the first rebind.
    this.text.setTag(null);
    this.divider.setTag(null);
    this.searchInput.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
