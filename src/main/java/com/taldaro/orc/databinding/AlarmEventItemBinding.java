/*
 * Abstract data binding for the alarm event item layout that holds final references to its two
 * text views and two image views and declares no bindable variable. The static inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind. Both
 * build the concrete binding for alarm_event_item, either from a new hierarchy or from views that
 * already exist.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

public abstract class AlarmEventItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppCompatTextView eventTitle;

  @androidx.annotation.NonNull
  public final ImageView eventIcon;

  @androidx.annotation.NonNull
  public final ImageView eventStatusIcon;

  @androidx.annotation.NonNull
  public final AppCompatTextView eventTime;

  /**
   * Subclasses pass in the views they have already located in the hierarchy. Because the fields
   * are final, each reference stays fixed for the life of the binding.
   */
  protected AlarmEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView eventTitle, ImageView eventIcon, ImageView eventStatusIcon,
      AppCompatTextView eventTime) {
    // Java requires the superclass call first. It records the binding component, the root and the
    // count of observable local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTitle = eventTitle;
    this.eventIcon = eventIcon;
    this.eventStatusIcon = eventStatusIcon;
    this.eventTime = eventTime;
  }

  /**
   * All inflate and bind overloads use R.layout.alarm_event_item. The ones without a component
   * pass DataBindingUtil.getDefaultComponent().
   */
  @androidx.annotation.NonNull
  public static AlarmEventItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with a null parent and is
    // not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AlarmEventItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AlarmEventItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_event_item, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AlarmEventItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.alarm_event_item, null, false, component);
  }

  public static AlarmEventItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmEventItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of an
    // alarm_event_item hierarchy. bind maps that existing hierarchy instead of inflating a new
    // one.
    return (AlarmEventItemBinding) ViewDataBinding.bind(component, view, R.layout.alarm_event_item);
  }
}
