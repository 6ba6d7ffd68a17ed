/*
 * Gives typed access to three views of the switch_button layout: an image button, an action button
 * and a SpindleSwitch. Each inflate overload sends R.layout.switch_button to
 * ViewDataBinding.inflateInternal, and each bind overload sends it to ViewDataBinding.bind.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). Only
 * these three views are public, and a subclass supplies them through the protected constructor in
 * argument order.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.control.SpindleSwitch;

public abstract class SwitchButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final SpindleSwitch switchView;

  /**
   * Views are stored in argument order in final fields; imageButton is a plain ImageButton, while
   * actionButton is an AppCompat one.
   */
  protected SwitchButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, AppCompatImageButton actionButton, SpindleSwitch switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.actionButton = actionButton;
    this.switchView = switchView;
  }

  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater unchanged, so the parent only lends layout
    // params unless attachToRoot is true.
    return ViewDataBinding.<SwitchButtonBinding>inflateInternal(inflater, R.layout.switch_button, root, attachToRoot, component);
  }

  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view has no parent layout params and stays detached.
    return ViewDataBinding.<SwitchButtonBinding>inflateInternal(inflater, R.layout.switch_button, null, false, component);
  }

  public static SwitchButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from switch_button, since ViewDataBinding.bind
    // selects the binding by that layout id.
    return (SwitchButtonBinding)ViewDataBinding.bind(component, view, R.layout.switch_button);
  }
}
