/*
 * Maps four views of switch_button: three go into the public fields of SwitchButtonBinding and a
 * SpindleText is kept in a private field. The layout has no variables or observable fields, so
 * setVariable returns true without storing, onFieldChange returns false, and executeBindings only
 * resets the dirty flag.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSwitch;

public class SwitchButtonBindingImpl extends SwitchButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Held only here, so code using SwitchButtonBinding cannot reach this text view.
   */
  @NonNull
  private final SpindleText subText;

  /**
   * Nonzero means a rebind is pending: -1 at start, 1 after invalidateAll, 0 after
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = null;
  }

  public SwitchButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings gathers 4 views, one more than the public fields, because subText is also
    // mapped; no includes or extra id lookups are used.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }

  private SwitchButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slots 0, 1 and 2 become imageButton, actionButton and switchView; slot 3 is read separately
    // as subText.
    super(bindingComponent, roots[0], 0, (ImageButton) bindings[0], (AppCompatImageButton) bindings[1], (SpindleSwitch) bindings[2]);
    this.imageButton.setTag(null);
    // Assigned after super because a field of this class cannot be set before the superclass
    // constructor returns.
    this.subText = (SpindleText) bindings[3];
    this.subText.setTag(null);
    this.actionButton.setTag(null);
    this.switchView.setTag(null);
    setRootTag(roots);
    // The rebind is queued only after all four tags and the root tag are set.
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
