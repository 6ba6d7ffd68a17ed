package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.selectbox.SpindleSelectBox;
import com.taldaro.orc.R;

/**
 * Abstract binding for R.layout.mdl_stage_level_popup that holds four view references. It declares
 * no view model variable.
 */
public abstract class StageLevelPopupBinding extends ViewDataBinding {
  @c.m0_2
  public final SpindleSelectBox selectBox;

  @c.m0_2
  public final SpindleText levelText;

  @c.m0_2
  public final LinearLayout container;

  @c.m0_2
  public final AppCompatButton confirmButton;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected StageLevelPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleSelectBox selectBox, SpindleText levelText, LinearLayout container,
      AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.levelText = levelText;
    this.container = container;
    this.confirmButton = confirmButton;
  }

  /**
   * All inflate and bind overloads use R.layout.mdl_stage_level_popup. The ones without a
   * component pass m_2.i().
   */
  @c.m0_2
  public static StageLevelPopupBinding inflate(@c.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @c.m0_2
  public static StageLevelPopupBinding inflate(@c.m0_2 LayoutInflater inflater, @c.o0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @c.m0_2
  @Deprecated
  public static StageLevelPopupBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot, @c.o0_2 Object component) {
    return ViewDataBinding.c0(inflater, R.layout.mdl_stage_level_popup, root, attachToRoot, component);
  }

  @c.m0_2
  @Deprecated
  public static StageLevelPopupBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 Object component) {
    // Inflates with no parent and with attachToRoot false.
    return ViewDataBinding.c0(inflater, R.layout.mdl_stage_level_popup, null, false, component);
  }

  public static StageLevelPopupBinding bind(@c.m0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static StageLevelPopupBinding bind(@c.m0_2 View view, @c.o0_2 Object component) {
    return ViewDataBinding.s(component, view, R.layout.mdl_stage_level_popup);
  }
}
