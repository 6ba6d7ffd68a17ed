/*
 * Holds typed references to the bottom and top menu views of the coursebook_menu_container layout.
 * Static methods create it either by inflating that layout or by binding a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads
 * end in ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in when the
 * caller gives no component, while a concrete subclass supplies the located views through the
 * constructor.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.menu.BottomMenuView;
import com.taldaro.coursebook.menu.TopMenuView;

public abstract class BottomTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final BottomMenuView bottomMenu;

  @NonNull
  public final TopMenuView topMenu;

  /**
   * Subclasses pass in the views they located; the fields are final, so these references stay
   * fixed for the life of the binding.
   */
  protected BottomTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomMenuView bottomMenu, TopMenuView topMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.topMenu = topMenu;
  }

  @NonNull
  public static BottomTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.taldaro.coursebook.R.layout.coursebook_menu_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.taldaro.coursebook.R.layout.coursebook_menu_container, null, false, component);
  }

  public static BottomTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomTopMenuBinding)ViewDataBinding.bind(component, view, com.taldaro.coursebook.R.layout.coursebook_menu_container);
  }
}
