/*
 * Declares the view handles shared by the activity_redeem layout variants, together with static
 * bind and inflate entry points for that layout. Subclasses fill these fields from different root
 * layouts. redeemCancel is @Nullable because one variant passes null for it, so callers must check
 * it before using it. Every factory overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_redeem and casts the result back to this type.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.input.SpindleTextField;
import com.taldaro.orc.R;

public abstract class ActivityRedeemBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText errorMessage;

  @NonNull
  public final AppBar redeemAppBar;

  /**
   * Null when the layout variant has no redeem_cancel view; the other fields are always supplied.
   */
  @Nullable
  public final SpindleButton redeemCancel;

  @NonNull
  public final SpindleTextField redeemInput;

  @NonNull
  public final SpindleButton redeemSubmit;

  protected ActivityRedeemBinding(Object bindingComponent, View root, int localFieldCount,
      SpindleText errorMessage, AppBar redeemAppBar, SpindleButton redeemCancel,
      SpindleTextField redeemInput, SpindleButton redeemSubmit) {
    super(bindingComponent, root, localFieldCount);
    this.errorMessage = errorMessage;
    this.redeemAppBar = redeemAppBar;
    this.redeemCancel = redeemCancel;
    this.redeemInput = redeemInput;
    this.redeemSubmit = redeemSubmit;
  }

  public static ActivityRedeemBinding bindLayout(@NonNull View view) {
    // Delegates with the default component, which stays null unless the app installed one through
    // DataBindingUtil.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedeemBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the binding returned for activity_redeem is one of this type's
    // subclasses.
    return (ActivityRedeemBinding)bind(bindingComponent, view, R.layout.activity_redeem);
  }

  @NonNull
  public static ActivityRedeemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedeemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach the inflated
    // tree to it.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedeemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityRedeemBinding)inflateInternal(inflater, R.layout.activity_redeem, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRedeemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and
    // without parent layout params.
    return (ActivityRedeemBinding)inflateInternal(inflater, R.layout.activity_redeem, null, false, bindingComponent);
  }
}
