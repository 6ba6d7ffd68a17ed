/*
 * Gives typed access to the three views of the header_search layout: a text view, a header divider
 * and a search input. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.header_search, and each bind overload ends in ViewDataBinding.bind. Callers therefore
 * get the same binding type whether they inflate new views or wrap a hierarchy that already
 * exists. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(),
 * and a concrete subclass supplies the view references through the protected constructor.
 */
package com.taldaro.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.components.input.SpindleSearchInput;

public abstract class HeaderSearchBinding extends ViewDataBinding {
  @NonNull
  public final SpindleText text;

  @NonNull
  public final SpindleHeaderDivider divider;

  @NonNull
  public final SpindleSearchInput searchInput;

  /**
   * The views are stored exactly as the subclass passes them, and the fields are final, so they
   * cannot be swapped after construction.
   */
  protected HeaderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleText text, SpindleHeaderDivider divider, SpindleSearchInput searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.divider = divider;
    this.searchInput = searchInput;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged, so with attachToRoot false the root only
    // supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<HeaderSearchBinding>inflateInternal(inflater, R.layout.header_search, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no parent layout params.
    return ViewDataBinding.<HeaderSearchBinding>inflateInternal(inflater, R.layout.header_search, null, false, component);
  }

  public static HeaderSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from header_search, because ViewDataBinding.bind
    // picks the binding by that layout id.
    return (HeaderSearchBinding)ViewDataBinding.bind(component, view, R.layout.header_search);
  }
}
