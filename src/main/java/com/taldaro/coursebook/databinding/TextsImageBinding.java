/*
 * Exposes three text views and an image from the coursebook_toc_row layout. Static entry points
 * inflate that layout or bind to a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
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

public abstract class TextsImageBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText firstText;

  @NonNull
  public final SpindleText secondText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SpindleText thirdText;

  /**
   * The parameter order is firstText, secondText, image, thirdText, which is not the slot order
   * used by the subclass; three of the four share one type, so a mix-up compiles and only shows up
   * as the wrong view in a field.
   */
  protected TextsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleText firstText, SpindleText secondText, AppCompatImageView image,
      SpindleText thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.image = image;
    this.thirdText = thirdText;
  }

  @NonNull
  public static TextsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take the component as a plain Object and hand it on unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_toc_row, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_toc_row, null, false, component);
  }

  public static TextsImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextsImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextsImageBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_toc_row);
  }
}
