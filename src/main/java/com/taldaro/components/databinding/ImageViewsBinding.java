/*
 * Gives typed access to five image views from the image_views layout, held as firstImage through
 * fifthImage. Each inflate overload passes R.layout.image_views to
 * ViewDataBinding.inflateInternal, and each bind overload passes it to ViewDataBinding.bind.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). A subclass
 * hands the five views in through the protected constructor, so the order of the arguments decides
 * which view lands in which field.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

public abstract class ImageViewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  /**
   * Views are stored in argument order; the caller must pass them in first-to-fifth order, or the
   * fields name the wrong images.
   */
  protected ImageViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, AppCompatImageView fifthImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
  }

  @NonNull
  public static ImageViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded untouched; a null root with attachToRoot true still
    // returns an unattached view.
    return ViewDataBinding.<ImageViewsBinding>inflateInternal(inflater, R.layout.image_views, root, attachToRoot, component);
  }

  @NonNull
  public static ImageViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root and give it layout
    // params.
    return ViewDataBinding.<ImageViewsBinding>inflateInternal(inflater, R.layout.image_views, null, false, component);
  }

  public static ImageViewsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view came from image_views, since ViewDataBinding.bind chooses the
    // binding by that layout id.
    return (ImageViewsBinding)ViewDataBinding.bind(component, view, R.layout.image_views);
  }
}
