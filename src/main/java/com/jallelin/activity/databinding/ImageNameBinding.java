package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;

import c.m0_2;
import c.o0_2;

import com.jallelin.activity.AppResources;

/**
 * Binding for the image_name layout, exposing one image and one text view. The layout declares no
 * variables.
 */
public abstract class ImageNameBinding extends ViewDataBinding {
  @m0_2
  public final AppCompatImageView image;

  @m0_2
  public final AppCompatTextView name;

  protected ImageNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  @m0_2
  public static ImageNameBinding inflate(@m0_2 LayoutInflater inflater) {
    // Overloads without a component pass m_2.i() through to the deprecated variants, which do the
    // actual inflation.
    return inflate(inflater, m_2.i());
  }

  @m0_2
  public static ImageNameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.i());
  }

  @Deprecated
  @m0_2
  public static ImageNameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object component) {
    return (ImageNameBinding) ViewDataBinding.c0(inflater, AppResources.Layout.image_name, root, attachToRoot, component);
  }

  @Deprecated
  @m0_2
  public static ImageNameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached anywhere.
    return (ImageNameBinding) ViewDataBinding.c0(inflater, AppResources.Layout.image_name, null, false, component);
  }

  public static ImageNameBinding bind(@m0_2 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static ImageNameBinding bind(@m0_2 View view, @o0_2 Object component) {
    // The result is cast to ImageNameBinding, so the view must come from the image_name layout.
    return (ImageNameBinding) ViewDataBinding.s(component, view, AppResources.Layout.image_name);
  }
}
