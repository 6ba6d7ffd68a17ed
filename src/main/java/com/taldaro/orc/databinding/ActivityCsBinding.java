/*
 * Declares the view handles for the activity_cs screen and the static entry points that produce
 * them. Each bindLayout overload attaches to an existing view tree through ViewDataBinding.bind,
 * and each inflateLayout overload inflates through inflateInternal. Both always use
 * R.layout.activity_cs and cast the result to this type. The fields are assigned once in the
 * constructor from what the concrete subclass mapped, so they stay fixed for the binding's
 * lifetime.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.view.AppBar;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.orc.R;

public abstract class ActivityCsBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final CsContentBinding csContent;

  @NonNull
  public final SpindleButton helpAndSupport;

  @NonNull
  public final SpindleButton inquiry;

  @NonNull
  public final View logo;

  protected ActivityCsBinding(Object bindingComponent, View root, int localFieldCount,
      AppBar appBar, CsContentBinding csContent, SpindleButton helpAndSupport,
      SpindleButton inquiry, View logo) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.csContent = csContent;
    this.helpAndSupport = helpAndSupport;
    this.inquiry = inquiry;
    this.logo = logo;
  }

  public static ActivityCsBinding bindLayout(@NonNull View view) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCsBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCsBinding)bind(bindingComponent, view, R.layout.activity_cs);
  }

  @NonNull
  public static ActivityCsBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach the inflated
    // tree to it.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityCsBinding)inflateInternal(inflater, R.layout.activity_cs, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCsBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // gets no parent layout params.
    return (ActivityCsBinding)inflateInternal(inflater, R.layout.activity_cs, null, false, bindingComponent);
  }
}
