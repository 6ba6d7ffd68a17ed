/*
 * Holds typed references to the fourteen views of the activity_inquiry layout and builds the
 * binding by inflating that layout or by binding an existing view. The views run from the app bar
 * and scroll container through the input fields and category select box to the status text and
 * submit button. The overloads without a component add DataBindingUtil's default component and
 * forward to the overloads that call ViewDataBinding with the activity_inquiry layout id.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.auth.InquiryImageUploadView;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.input.SpindleInput;
import com.taldaro.components.input.SpindleTextArea;
import com.taldaro.components.control.selectbox.SpindleSelectBox;
import com.taldaro.orc.R;

public abstract class InquiryActivityBinding extends ViewDataBinding {
  /**
   * Every one of the fourteen view fields is annotated NonNull, so callers can use them without
   * null checks.
   */
  @androidx.annotation.NonNull
  public final AppBar appBar;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ImageView headerImage;

  @androidx.annotation.NonNull
  public final TextView headerText;

  @androidx.annotation.NonNull
  public final InquiryImageUploadView imageUploadView;

  @androidx.annotation.NonNull
  public final SpindleInput nameInput;

  @androidx.annotation.NonNull
  public final SpindleTextArea messageInput;

  @androidx.annotation.NonNull
  public final SpindleInput emailInput;

  @androidx.annotation.NonNull
  public final SpindleInput subjectInput;

  @androidx.annotation.NonNull
  public final SpindleSelectBox categorySelect;

  @androidx.annotation.NonNull
  public final SpindleInput phoneInput;

  @androidx.annotation.NonNull
  public final SpindleText statusText;

  @androidx.annotation.NonNull
  public final SpindleButton submitButton;

  /**
   * A subclass must pass the views in exactly this parameter order. Swapping two arguments of the
   * same type, such as two of the four SpindleInput fields, still compiles but binds the wrong
   * view.
   */
  protected InquiryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, ScrollView scrollView, ConstraintLayout contentLayout, ImageView headerImage,
      TextView headerText, InquiryImageUploadView imageUploadView, SpindleInput nameInput,
      SpindleTextArea messageInput, SpindleInput emailInput, SpindleInput subjectInput,
      SpindleSelectBox categorySelect, SpindleInput phoneInput, SpindleText statusText,
      SpindleButton submitButton) {
    // The local field count passed up sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.imageUploadView = imageUploadView;
    this.nameInput = nameInput;
    this.messageInput = messageInput;
    this.emailInput = emailInput;
    this.subjectInput = subjectInput;
    this.categorySelect = categorySelect;
    this.phoneInput = phoneInput;
    this.statusText = statusText;
    this.submitButton = submitButton;
  }

  @androidx.annotation.NonNull
  public static InquiryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static InquiryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static InquiryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller adds the
    // returned view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static InquiryActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inquiry, null, false, component);
  }

  public static InquiryActivityBinding bind(@androidx.annotation.NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InquiryActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the binding created for activity_inquiry being of this type.
    return (InquiryActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_inquiry);
  }
}
