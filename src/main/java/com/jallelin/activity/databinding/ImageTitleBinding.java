/*
 * Base type for the image_title layout binding, exposing its image and SpindleText title as fields
 * and offering static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.image_title, and both bind overloads end in ViewDataBinding.bind. Overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallelin.activity.R;
import com.taldaro.components.SpindleText;

public abstract class ImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SpindleText title;

  /**
   * Subclasses pass the views they found in the inflated layout, and _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, SpindleText title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged; when attachToRoot is true the view is added
    // to root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and carries
    // no layout params from a parent.
    return (ImageTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_title, null, false, component);
  }

  public static ImageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from image_title, so that its binding is an
    // ImageTitleBinding.
    return (ImageTitleBinding)ViewDataBinding.bind(component, view, R.layout.image_title);
  }
}
