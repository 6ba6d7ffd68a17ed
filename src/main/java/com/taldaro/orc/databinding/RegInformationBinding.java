package com.taldaro.orc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.control.selectbox.SpindleSelectBox;
import com.taldaro.components.input.SpindleTextField;

/**
 * Base type for reg_information, the merged block of registration fields that activity_register
 * includes. A subclass maps the inflated roots onto these fields; the text fields are numbered in
 * layout order, and so are the two select boxes.
 */
public abstract class RegInformationBinding extends ViewDataBinding {
  @NonNull
  public final SpindleTextField fourthTextField;

  @NonNull
  public final SpindleTextField firstTextField;

  @NonNull
  public final SpindleTextField seventhTextField;

  @NonNull
  public final SpindleTextField fifthTextField;

  @NonNull
  public final SpindleTextField sixthTextField;

  @NonNull
  public final SpindleTextField secondTextField;

  @NonNull
  public final SpindleTextField thirdTextField;

  @NonNull
  public final SpindleSelectBox firstSelectBox;

  @NonNull
  public final SpindleSelectBox secondSelectBox;

  protected RegInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleTextField fourthTextField, SpindleTextField firstTextField,
      SpindleTextField seventhTextField, SpindleTextField fifthTextField,
      SpindleTextField sixthTextField, SpindleTextField secondTextField,
      SpindleTextField thirdTextField, SpindleSelectBox firstSelectBox,
      SpindleSelectBox secondSelectBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthTextField = fourthTextField;
    this.firstTextField = firstTextField;
    this.seventhTextField = seventhTextField;
    this.fifthTextField = fifthTextField;
    this.sixthTextField = sixthTextField;
    this.secondTextField = secondTextField;
    this.thirdTextField = thirdTextField;
    this.firstSelectBox = firstSelectBox;
    this.secondSelectBox = secondSelectBox;
  }
}
