/*
 * Concrete binding for image_name. It finds the layout's views once through mapBindings, stores
 * the image and name views in the parent's fields and the root layout in mboundView0, and tracks
 * pending work in mDirtyFlags. The layout has no variables or observed fields, so executeBindings
 * only clears the flags and onFieldChange reports no change.
 */
package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;

public class ImageNameBindingImpl extends ImageNameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.name, 2);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * All bits are set until invalidateAll in the constructor narrows this to 0x1. Any nonzero value
   * means bindings are pending, as hasPendingBindings reports.
   */
  private long mDirtyFlags = -1;

  public ImageNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array: slot 0 holds the root, and slots 1 and 2 hold the image
    // and name views, as placed by sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later lookup on the same view can find it.
    setRootTag(root);
    // Schedules the first executeBindings, which brings mDirtyFlags from 0x1 down to 0.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locks on this, as invalidateAll and executeBindings do, so the check sees the latest value
    // any of them wrote.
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
    // Called after the lock is released, so scheduling the rebind does not happen while holding
    // this.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only binding work here, since the layout has no expressions to
      // evaluate.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no field is observed, so no change ever triggers a rebind.
    return false;
  }
}
