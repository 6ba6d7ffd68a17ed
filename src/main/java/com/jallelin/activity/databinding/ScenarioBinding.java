/*
 * Common base for bindings of the scenario layout, holding its close and menu buttons, description
 * text, image and an optional header container. Both ScenarioSimpleBinding and
 * ScenarioVariantBinding extend it, so the casts in the static inflate and bind methods accept
 * either. ScenarioSimpleBinding passes null for header, while ScenarioVariantBinding passes a
 * FrameLayout. Overloads without a component use DataBindingUtil.getDefaultComponent(), and all of
 * them resolve through R.layout.scenario.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallelin.activity.R;

public abstract class ScenarioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  // Only present in layout variants that have a header
  @Nullable
  public final FrameLayout header;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView scenarioDescription;

  @NonNull
  public final AppCompatImageView scenarioImage;

  /**
   * Arguments arrive in the order close button, header, menu button, description, image.
   * Subclasses index their bindings arrays to match this order, not the order of their id maps.
   */
  protected ScenarioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, FrameLayout header, AppCompatImageView menuButton,
      AppCompatTextView scenarioDescription, AppCompatImageView scenarioImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    // header may be null, so callers must check it before use.
    this.header = header;
    this.menuButton = menuButton;
    this.scenarioDescription = scenarioDescription;
    this.scenarioImage = scenarioImage;
  }

  @NonNull
  public static ScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScenarioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenarioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.scenario; the cast holds for either subclass because both
    // extend ScenarioBinding.
    return (ScenarioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scenario, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScenarioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return (ScenarioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.scenario, null, false, component);
  }

  public static ScenarioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenarioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a layout inflated from R.layout.scenario.
    return (ScenarioBinding)ViewDataBinding.bind(component, view, R.layout.scenario);
  }
}
