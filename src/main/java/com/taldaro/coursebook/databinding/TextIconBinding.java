/*
 * Holds typed references to the label and the icon of R.layout.coursebook_tile_item and provides
 * static factories that inflate that layout or wrap an existing view. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind; overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.coursebook.R;

/**
 * Typed view references for R.layout.coursebook_tile_item: a label and an icon.
 */
public abstract class TextIconBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText labelText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The label comes before the icon in the arguments; a subclass must keep that order.
   */
  protected TextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleText labelText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_tile_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_tile_item, null, false, component);
  }

  /**
   * Wraps a view that already holds R.layout.coursebook_tile_item and inflates nothing.
   */
  public static TextIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.coursebook_tile_item.
    return (TextIconBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_tile_item);
  }
}
