/*
 * Holds typed references to the three text views and the image view of the my_medal_item layout.
 * Its static factories inflate that layout or bind a view of it that already exists. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one, which casts the base helper's result to this type. No view model or
 * other bindable field is declared here.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public abstract class MyMedalItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView firstText;
  @NonNull
  public final AppCompatTextView secondText;
  @NonNull
  public final AppCompatTextView thirdText;
  @NonNull
  public final ImageView iconView;

  /**
   * The subclass finds the views before calling this constructor; each one is stored once as a
   * final field, and the local field count goes to the base.
   */
  protected MyMedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatTextView firstText
      , AppCompatTextView secondText
      , AppCompatTextView thirdText
      , ImageView iconView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.iconView = iconView;
  }

  public static MyMedalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyMedalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under the my_medal_item layout id, and the cast relies on
    // that id producing a binding of this type.
    return (MyMedalItemBinding) bind(component, view, R.layout.my_medal_item);
  }

  @NonNull
  public static MyMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the item view comes back
    // detached.
    return (MyMedalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_medal_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return (MyMedalItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_medal_item, null, false, component);
  }
}
