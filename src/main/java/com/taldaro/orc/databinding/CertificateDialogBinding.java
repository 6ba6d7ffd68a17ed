/*
 * Exposes the four views of the dialog_certificate layout as final, non-null fields and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand R.layout.dialog_certificate to ViewDataBinding's inflateInternal or bind.
 * A subclass finds the views and passes them to the protected constructor, which only stores them.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public abstract class CertificateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton checkButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatTextView yearText;

  /**
   * Stores the views a subclass has already found, without checking them. _localFieldCount tells
   * the base class how many observable fields it must track, and CertificateDialogBindingImpl
   * passes 0.
   */
  protected CertificateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton checkButton, AppCompatTextView contentText, AppCompatTextView monthText,
      AppCompatTextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.contentText = contentText;
    this.monthText = monthText;
    this.yearText = yearText;
  }

  @NonNull
  public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so no parent layout params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<CertificateDialogBinding>inflateInternal(inflater, R.layout.dialog_certificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CertificateDialogBinding>inflateInternal(inflater, R.layout.dialog_certificate, null, false, component);
  }

  public static CertificateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CertificateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_certificate, and that layout id is passed so the
    // matching binding class is chosen.
    return (CertificateDialogBinding)bind(component, view, R.layout.dialog_certificate);
  }
}
