/*
 * Holds final references to the seven views of the redeem_success_content layout, and offers
 * static factories that inflate that layout or bind a view of it that already exists. The layout
 * binds no variables and tracks no observable fields, so after creation the object only exposes
 * its views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.redeem_success_content, and both bind overloads use the same layout id.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.orc.R;

public abstract class RedeemSuccessContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final CardView successCard;

  @NonNull
  public final SpindleHeaderDivider headerDivider;

  @NonNull
  public final SpindleText titleText;

  @NonNull
  public final SpindleText messageText;

  @NonNull
  public final SpindleText detailText;

  @NonNull
  public final SpindleText footerText;

  protected RedeemSuccessContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView successIcon, CardView successCard, SpindleHeaderDivider headerDivider,
      SpindleText titleText, SpindleText messageText, SpindleText detailText,
      SpindleText footerText) {
    // Each view field is assigned once here and declared non-null, so callers can use it without a
    // null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.successIcon = successIcon;
    this.successCard = successCard;
    this.headerDivider = headerDivider;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static RedeemSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, which inflates detached,
    // with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedeemSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged together with the layout id; only these
    // deprecated overloads accept a non-default component.
    return ViewDataBinding.<RedeemSuccessContentBinding>inflateInternal(inflater, R.layout.redeem_success_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RedeemSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RedeemSuccessContentBinding>inflateInternal(inflater, R.layout.redeem_success_content, null, false, component);
  }

  public static RedeemSuccessContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemSuccessContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a redeem_success_content layout, because
    // bind picks the binding class from that layout id.
    return (RedeemSuccessContentBinding)bind(component, view, R.layout.redeem_success_content);
  }
}
