package com.jallelin.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import c.m0_2;
import c.o0_2;

import com.jallelin.activity.AppResources;

public class ImageNameBindingImpl extends ImageNameBinding {
  @o0_2
  private static final ViewDataBinding.i_2 sIncludes = null;

  @o0_2
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    sViewsWithIds.put(AppResources.Id.image, 1);
    sViewsWithIds.put(AppResources.Id.name, 2);
  }

  @m0_2
  private final LinearLayoutCompat mboundView0;

  /**
   * All bits are set until d0 in the constructor narrows this to 0x1. Any nonzero value means
   * bindings are pending, as b0 reports.
   */
  private long mDirtyFlags = -1;

  public ImageNameBindingImpl(@o0_2 l_2 bindingComponent, @m0_2 View root) {
    // Three slots: index 0 is the root LinearLayoutCompat, and 1 and 2 are the ids mapped above.
    this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageNameBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    K0(root);
    d0();
  }

  @Override
  public boolean b0() {
    // After construction, mDirtyFlags is only read or written while holding this lock.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void d0() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    y0();
  }

  @Override
  public boolean h1(int variableId, @o0_2 Object variable) {
    // The layout declares no variables. Every call is reported as handled and nothing is stored.
    return true;
  }

  @Override
  protected void v() {
    synchronized(this) {
      // Executing bindings only clears the flags; there is no expression to evaluate.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean i0(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so a change notification never asks for a rebind.
    return false;
  }
}
