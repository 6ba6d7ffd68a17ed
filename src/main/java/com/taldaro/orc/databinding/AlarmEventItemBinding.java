package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.taldaro.orc.R;

/**
 * Abstract binding for R.layout.alarm_event_item with four view references. It declares no
 * variables, so there is nothing to set beyond the views.
 */
public abstract class AlarmEventItemBinding extends ViewDataBinding {
  @c.m0_2
  public final AppCompatTextView eventTitle;

  @c.m0_2
  public final ImageView eventIcon;

  @c.m0_2
  public final ImageView eventStatusIcon;

  @c.m0_2
  public final AppCompatTextView eventTime;

  /**
   * Views are assigned by position. The two ImageViews and the two AppCompatTextViews each share a
   * type, so swapping a pair still compiles but swaps the views.
   */
  protected AlarmEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView eventTitle, ImageView eventIcon, ImageView eventStatusIcon,
      AppCompatTextView eventTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTitle = eventTitle;
    this.eventIcon = eventIcon;
    this.eventStatusIcon = eventStatusIcon;
    this.eventTime = eventTime;
  }

  /**
   * All inflate and bind overloads use R.layout.alarm_event_item. The ones without a component
   * pass m_2.i().
   */
  @c.m0_2
  public static AlarmEventItemBinding inflate(@c.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @c.m0_2
  public static AlarmEventItemBinding inflate(@c.m0_2 LayoutInflater inflater, @c.o0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @c.m0_2
  @Deprecated
  public static AlarmEventItemBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot, @c.o0_2 Object component) {
    return ViewDataBinding.c0(inflater, R.layout.alarm_event_item, root, attachToRoot, component);
  }

  @c.m0_2
  @Deprecated
  public static AlarmEventItemBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 Object component) {
    // Inflates with no parent and with attachToRoot false.
    return ViewDataBinding.c0(inflater, R.layout.alarm_event_item, null, false, component);
  }

  public static AlarmEventItemBinding bind(@c.m0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static AlarmEventItemBinding bind(@c.m0_2 View view, @c.o0_2 Object component) {
    return ViewDataBinding.s(component, view, R.layout.alarm_event_item);
  }
}
