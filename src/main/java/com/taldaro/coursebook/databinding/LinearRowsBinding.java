/*
 * Holds references to the views of the coursebook_menu_help_modal layout: an image, a text, a
 * divider and three LinearLayout rows. These are obtained either by inflating that layout through
 * ViewDataBinding.inflateInternal or by binding an existing view of it through
 * ViewDataBinding.bind. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.coursebook.R;

public abstract class LinearRowsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SpindleText text;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * The six views must arrive in the order image, text, divider, firstRow, secondRow, thirdRow;
   * the three rows share one type, so passing them in a different order still compiles but puts
   * the wrong row in each field.
   */
  protected LinearRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, SpindleText text, View divider, LinearLayout firstRow,
      LinearLayout secondRow, LinearLayout thirdRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.divider = divider;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @NonNull
  public static LinearRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinearRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The given parent supplies layout params, attachToRoot decides whether the inflated view is
    // also added to that parent, and the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_menu_help_modal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LinearRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back unattached and without layout params
    // from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_menu_help_modal, null, false, component);
  }

  public static LinearRowsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearRowsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinearRowsBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_menu_help_modal);
  }
}
