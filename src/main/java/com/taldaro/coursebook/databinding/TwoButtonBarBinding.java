/*
 * Abstract base binding for the two-button bar layout. It exposes a first and a second image
 * button for subclasses such as ButtonPairBinding to supply. The inflate overloads build the views
 * from R.layout.two_button_bar, and the bind overloads wrap an existing root. Forms without a
 * component use DataBindingUtil's default, and each path casts the result to this type.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;

public abstract class TwoButtonBarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageButton firstButton;
  @NonNull
  public final AppCompatImageButton secondButton;

  /**
   * Stores the buttons in argument order; ButtonPairBinding passes its slots 0 and 1.
   */
  protected TwoButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton firstButton, AppCompatImageButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the layout's binding is not a TwoButtonBarBinding.
    return (TwoButtonBarBinding) inflateInternal(inflater, R.layout.two_button_bar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TwoButtonBarBinding) inflateInternal(inflater, R.layout.two_button_bar, null, false, bindingComponent);
  }

  public static TwoButtonBarBinding bind(@NonNull View view) {
    // view must be the root of an inflated two_button_bar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoButtonBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TwoButtonBarBinding)bind(bindingComponent, view, R.layout.two_button_bar);
  }
}
