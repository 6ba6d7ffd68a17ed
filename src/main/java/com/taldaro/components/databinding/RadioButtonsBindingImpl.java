/*
 * Fills the five button fields of RadioButtonsBinding and, unlike bindings that clear tags, leaves
 * each button tagged with a string resource. The layout declares no variables or observable
 * fields, so setVariable returns true and stores nothing, onFieldChange returns false, and
 * executeBindings only clears the dirty flag.
 */
package com.taldaro.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

public class RadioButtonsBindingImpl extends RadioButtonsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Any nonzero value means a rebind is pending: -1 at construction, 1 after invalidateAll, 0
   * after executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = null;
  }

  public RadioButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings collects 5 buttons; null sIncludes and sViewsWithIds mean no includes and no
    // extra id lookups.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }

  private RadioButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot 0 becomes fourthButton, and slots 1 to 4 in order become firstButton, secondButton,
    // thirdButton and fifthButton.
    super(bindingComponent, roots[0], 0, (RadioButton) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[0], (RadioButton) bindings[4]);
    // After mapping, each button's tag is replaced with its text resource, so getTag returns that
    // string, for example firstButtonText on firstButton.
    this.firstButton.setTag(this.firstButton.getResources().getString(R.string.firstButtonText));
    this.secondButton.setTag(this.secondButton.getResources().getString(R.string.secondButtonText));
    this.thirdButton.setTag(this.thirdButton.getResources().getString(R.string.thirdButtonText));
    this.fourthButton.setTag(this.fourthButton.getResources().getString(R.string.fourthButtonText));
    this.fifthButton.setTag(this.fifthButton.getResources().getString(R.string.fifthButtonText));
    setRootTag(roots);
    // The rebind is requested only after every tag and the root tag are in place.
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
