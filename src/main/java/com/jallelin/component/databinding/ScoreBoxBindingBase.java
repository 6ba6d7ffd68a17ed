/*
 * Abstract data binding for laura_score_box that exposes the score text view. Its static bind and
 * inflate entry points pass this layout id to ViewDataBinding and cast the result. The generated
 * mapper builds ScoreBoxBinding, a subclass, for this layout, so the cast succeeds. A root whose
 * tag is not the one for laura_score_box makes the mapper throw IllegalArgumentException.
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

import com.jallelin.component.R;

public abstract class ScoreBoxBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView scoreText;

  protected ScoreBoxBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
  }


  public static ScoreBoxBindingBase bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreBoxBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ScoreBoxBindingBase)bind(component, view, R.layout.laura_score_box);
  }

  @NonNull
  public static ScoreBoxBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScoreBoxBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScoreBoxBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated view
    // is added to it.
    return (ScoreBoxBindingBase)inflateInternal(inflater, R.layout.laura_score_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScoreBoxBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScoreBoxBindingBase)inflateInternal(inflater, R.layout.laura_score_box, null, false, component);
  }
}
