/*
 * Abstract data binding for laura_timer that exposes its timer text view. Its static bind and
 * inflate entry points all pass this layout id to ViewDataBinding and cast the result to this
 * type. The generated mapper decides which class it builds for laura_timer. The cast holds only if
 * that class extends this one; otherwise it throws ClassCastException.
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

public abstract class TimerBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView timerText;

  protected TimerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes in the view it mapped for the timer text.
    this.timerText = timerText;
  }


  public static TimerBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerBindingBase bind(@NonNull View view, @Nullable Object component) {
    // A root tag other than the one for laura_timer makes the mapper throw
    // IllegalArgumentException, and a missing tag throws RuntimeException.
    return (TimerBindingBase)bind(component, view, R.layout.laura_timer);
  }

  @NonNull
  public static TimerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimerBindingBase)inflateInternal(inflater, R.layout.laura_timer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root keeps no layout params from a parent.
    return (TimerBindingBase)inflateInternal(inflater, R.layout.laura_timer, null, false, component);
  }
}
