/*
 * Holds the three radio buttons of the words_selector layout and a bindable WordViewModel. Its
 * static factories create the concrete binding by inflating that layout or by binding an existing
 * view of it. Overloads without a component argument supply DataBindingUtil's default component
 * and forward to the deprecated overload that takes one, which casts the base helper's result to
 * this type. The subclass supplies setViewModel.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.words.viewmodel.WordViewModel;
import com.taldaro.orc.R;

public abstract class WordsSelectorBinding extends ViewDataBinding {

  @NonNull
  public final RadioButton firstRadio;
  @NonNull
  public final RadioButton secondRadio;
  @NonNull
  public final RadioButton thirdRadio;
  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected WordViewModel viewModel;

  /**
   * The three radio buttons are located before this constructor runs and are stored once as final
   * fields.
   */
  protected WordsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RadioButton firstRadio
      , RadioButton secondRadio
      , RadioButton thirdRadio
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
  }

  /**
   * Left to the subclass, which decides how the value reaches viewModel and the buttons; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable WordViewModel viewModel);

  @Nullable
  public WordViewModel getViewModel() {
    return viewModel;
  }

  public static WordsSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds under the words_selector layout id, and the cast relies on that id producing a binding
    // of this type.
    return (WordsSelectorBinding) bind(component, view, R.layout.words_selector);
  }

  @NonNull
  public static WordsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view comes back
    // detached.
    return (WordsSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.words_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WordsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the root view.
    return (WordsSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.words_selector, null, false, component);
  }
}
