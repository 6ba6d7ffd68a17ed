/*
 * Abstract data binding for the stage level popup that exposes its select box, level text,
 * container and confirm button as final fields and declares no bindable variable. The static
 * inflate and bind overloads all go through ViewDataBinding with mdl_stage_level_popup, creating
 * the concrete binding from a new or existing view hierarchy.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.selectbox.SpindleSelectBox;
import com.taldaro.orc.R;

public abstract class StageLevelPopupBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final SpindleSelectBox selectBox;

  @androidx.annotation.NonNull
  public final SpindleText levelText;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final AppCompatButton confirmButton;

  /**
   * Subclasses pass views already located in the hierarchy. Since the fields are final, they
   * cannot be replaced later.
   */
  protected StageLevelPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleSelectBox selectBox, SpindleText levelText, LinearLayout container,
      AppCompatButton confirmButton) {
    // Must come first. It stores the binding component, the root and the count of observable local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.levelText = levelText;
    this.container = container;
    this.confirmButton = confirmButton;
  }

  /**
   * All inflate and bind overloads use R.layout.mdl_stage_level_popup. The ones without a
   * component pass DataBindingUtil.getDefaultComponent().
   */
  @androidx.annotation.NonNull
  public static StageLevelPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and does not attach
    // the result.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static StageLevelPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the popup layout is added to root. Otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static StageLevelPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates mdl_stage_level_popup and returns its binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mdl_stage_level_popup, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static StageLevelPopupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mdl_stage_level_popup, null, false, component);
  }

  public static StageLevelPopupBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StageLevelPopupBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast requires view to be the root of an existing mdl_stage_level_popup hierarchy. bind
    // maps those views without inflating anything.
    return (StageLevelPopupBinding) ViewDataBinding.bind(component, view, R.layout.mdl_stage_level_popup);
  }
}
