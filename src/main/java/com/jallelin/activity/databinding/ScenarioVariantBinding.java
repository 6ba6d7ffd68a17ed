/*
 * Binds the scenario layout variant that includes a header FrameLayout, so every ScenarioBinding
 * view is supplied, header included. mapBindings fills a six-slot array, with the root in slot 0
 * and header, menu, close, image and description in slots 1 to 5. The private constructor casts
 * these and reorders them into ScenarioBinding's argument order. Having no variables or
 * expressions, its remaining overrides only track whether the initial pass has run.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallelin.activity.R;

public class ScenarioVariantBinding extends ScenarioBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.menu, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.scenario_image, 4);
    sViewsWithIds.put(R.id.scenario_description, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The value -1 marks the binding pending until the constructor's invalidateAll sets 0x1;
   * executeBindings then resets it to 0.
   */
  private long dirtyFlags = -1L;

  public ScenarioVariantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ScenarioVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 1, 2, 5 and 4 go to close, header, menu, description and image, matching
    // ScenarioBinding's constructor order.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (FrameLayout) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }
}
