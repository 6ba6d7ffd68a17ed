/*
 * Gives typed access to the single SpindleText view of the spindle_text layout through the text
 * field. Each inflate overload sends R.layout.spindle_text to ViewDataBinding.inflateInternal, and
 * each bind overload sends it to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies the view through the protected
 * constructor.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public abstract class SpindleTextBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText text;

  /**
   * The text view is kept as given in a final field, so it cannot be swapped later.
   */
  protected SpindleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static SpindleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpindleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on as is; when attachToRoot is false, the root only
    // supplies layout params.
    return ViewDataBinding.<SpindleTextBinding>inflateInternal(inflater, R.layout.spindle_text, root, attachToRoot, component);
  }

  @NonNull
  public static SpindleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpindleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is detached until the caller adds it.
    return ViewDataBinding.<SpindleTextBinding>inflateInternal(inflater, R.layout.spindle_text, null, false, component);
  }

  public static SpindleTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpindleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for views from spindle_text, because ViewDataBinding.bind picks the
    // binding by that layout id.
    return (SpindleTextBinding)ViewDataBinding.bind(component, view, R.layout.spindle_text);
  }
}
