/*
 * Abstract data binding for laura_assist_button that exposes its text and animation views as
 * public fields and offers static bind and inflate entry points. Each entry point ends in
 * ViewDataBinding.bind or inflateInternal with this layout id, which reaches the generated mapper.
 * For this layout the mapper builds AssistButtonBinding, a subclass, so the downcast holds.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.jallelin.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jallelin.component.R;

public abstract class AssistButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView assistText;

  @NonNull
  public final LottieAnimationView animationView;

  protected AssistButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView assistText, LottieAnimationView animationView) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // AssistButtonBinding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.assistText = assistText;
    this.animationView = animationView;
  }


  public static AssistButtonBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistButtonBindingBase bind(@NonNull View view, @Nullable Object component) {
    // If the view's tag is not the one for laura_assist_button, the mapper throws
    // IllegalArgumentException; a view with no tag gets a RuntimeException.
    return (AssistButtonBindingBase)bind(component, view, R.layout.laura_assist_button);
  }

  @NonNull
  public static AssistButtonBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistButtonBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistButtonBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated view
    // is added to it.
    return (AssistButtonBindingBase)inflateInternal(inflater, R.layout.laura_assist_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AssistButtonBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root takes no layout params from a parent.
    return (AssistButtonBindingBase)inflateInternal(inflater, R.layout.laura_assist_button, null, false, component);
  }
}
