/*
 * Gives typed access to activity_redeem_success: two buttons, the app bar and the binding of its
 * included content layout. The bind and inflate overloads pass that layout id to the data binding
 * library, with the default binding component unless one is given, and cast the result; there is
 * no bindable variable.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.AppBar;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.orc.R;

public abstract class RedeemSuccessBinding extends ViewDataBinding {
  @NonNull
  public final SpindleButton doAnotherButton;

  @NonNull
  public final SpindleButton showBookshelfButton;

  @NonNull
  public final AppBar appBar;

  /**
   * A binding, not a view: the included layout's own views are reached through it.
   */
  @NonNull
  public final RedeemSuccessContentBinding contentBinding;

  /**
   * Stores the four parts as given; _localFieldCount goes to the superclass unchanged.
   */
  protected RedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleButton doAnotherButton, SpindleButton showBookshelfButton, AppBar appBar,
      RedeemSuccessContentBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doAnotherButton = doAnotherButton;
    this.showBookshelfButton = showBookshelfButton;
    this.appBar = appBar;
    this.contentBinding = contentBinding;
  }

  public static RedeemSuccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (RedeemSuccessBinding)bind(component, view, R.layout.activity_redeem_success);
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RedeemSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return (RedeemSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem_success, null, false, component);
  }
}
