/*
 * Gives typed access to the views of activity_device_management and holds its
 * DeviceManagementViewModel variable. Every static bind and inflate overload passes that layout id
 * to the data binding library, using the default binding component unless one is given, and casts
 * the result. The constructor only stores the seven views it receives; how storing a model leads
 * to a rebind is left to the subclass's setViewModel.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.orc.R;

public abstract class DeviceManagementBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final SpindleHeaderDivider headerDivider;

  @NonNull
  public final SpindleText titleText;

  @NonNull
  public final SpindleButton actionButton;

  @NonNull
  public final RecyclerView deviceList;

  /**
   * Bindable model read by getViewModel; null until setViewModel stores one.
   */
  @androidx.databinding.Bindable
  protected DeviceManagementViewModel viewModel;

  protected DeviceManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, ImageView deviceIcon,
      SpindleHeaderDivider headerDivider, SpindleText titleText, SpindleButton actionButton,
      RecyclerView deviceList) {
    // _localFieldCount goes to the superclass untouched; it is how many observable fields a
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.deviceIcon = deviceIcon;
    this.headerDivider = headerDivider;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.deviceList = deviceList;
  }

  /**
   * Wraps a view already inflated from this layout, with the default component supplying binding
   * adapters.
   */
  public static DeviceManagementBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceManagementBinding)bind(component, view, R.layout.activity_device_management);
  }

  @NonNull
  public static DeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_management, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return (DeviceManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_management, null, false, component);
  }

  @Nullable
  public DeviceManagementViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable DeviceManagementViewModel viewModel);
}
