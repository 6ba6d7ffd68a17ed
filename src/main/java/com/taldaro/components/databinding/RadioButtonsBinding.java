/*
 * Gives typed access to the five radio buttons of the radio_buttons layout, held as firstButton
 * through fifthButton. Each inflate overload sends R.layout.radio_buttons to
 * ViewDataBinding.inflateInternal, and each bind overload sends it to ViewDataBinding.bind.
 * Missing component arguments are filled with DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives the buttons from a subclass, so the argument order alone decides which
 * button each field names.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

public abstract class RadioButtonsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstButton;

  @NonNull
  public final RadioButton secondButton;

  @NonNull
  public final RadioButton thirdButton;

  @NonNull
  public final RadioButton fourthButton;

  @NonNull
  public final RadioButton fifthButton;

  /**
   * Buttons are kept in argument order and cannot be replaced later, so first to fifth must be
   * passed in that order.
   */
  protected RadioButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton,
      RadioButton fourthButton, RadioButton fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }

  @NonNull
  public static RadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged; with attachToRoot false the parent only provides
    // layout params.
    return ViewDataBinding.<RadioButtonsBinding>inflateInternal(inflater, R.layout.radio_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static RadioButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<RadioButtonsBinding>inflateInternal(inflater, R.layout.radio_buttons, null, false, component);
  }

  public static RadioButtonsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds only for views inflated from radio_buttons, because ViewDataBinding.bind
    // selects the binding by that layout id.
    return (RadioButtonsBinding)ViewDataBinding.bind(component, view, R.layout.radio_buttons);
  }
}
