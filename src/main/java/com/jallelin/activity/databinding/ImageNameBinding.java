/*
 * Typed data binding for the image_name layout, exposing its image and name views; it declares no
 * variables. Every inflate and bind overload passes R.layout.image_name to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result, so that layout
 * must produce an ImageNameBinding.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;

public abstract class ImageNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ImageNameBindingImpl passes 0, as it
   * observes no fields.
   */
  protected ImageNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static ImageNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() through to the
    // deprecated variants, which do the actual inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument variant with a null root and attachToRoot false, so the view
    // is attached nowhere.
    return (ImageNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_name, null, false, component);
  }

  /**
   * view must be the root of an already inflated image_name layout.
   */
  public static ImageNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageNameBinding) ViewDataBinding.bind(component, view, R.layout.image_name);
  }
}
