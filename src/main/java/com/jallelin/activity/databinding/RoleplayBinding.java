/*
 * Declares the base for the roleplay screen's binding. It holds the bindable view model field and
 * public references to the scenario trigger, header, chat timeline, hint trigger, footer and
 * record button. Its static inflate and bind methods all resolve to the activity_roleplay layout.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * ones that take it, and a subclass supplies setViewModel.
 */
package com.jallelin.activity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.roleplay.RoleplayViewModel;

public abstract class RoleplayBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Read through getViewModel; a subclass's setViewModel is the writer.
   */
  @androidx.databinding.Bindable
  protected RoleplayViewModel mViewModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton scenarioTrigger;

  @NonNull
  public final com.jallelin.component.Header header;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView chatTimeline;

  @NonNull
  public final com.jallelin.component.AssistButton hintTrigger;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @NonNull
  public final com.jallelin.component.record.RecordButton record;

  /**
   * Parameter order (timeline, footer, header, hint trigger, record, scenario trigger) differs
   * from the field order, and subclasses must pass views in this parameter order.
   */
  protected RoleplayBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatTimeline,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      com.jallelin.component.Header header,
      com.jallelin.component.AssistButton hintTrigger,
      com.jallelin.component.record.RecordButton record,
      androidx.appcompat.widget.AppCompatButton scenarioTrigger) {
    // _localFieldCount sets how many watched sources the base can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.scenarioTrigger = scenarioTrigger;
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.header = header;
    this.hintTrigger = hintTrigger;
    this.record = record;
  }

  @Nullable
  public RoleplayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RoleplayViewModel viewModel);

  @NonNull
  public static RoleplayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoleplayBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoleplayBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_roleplay and returns the binding made for it, which this
    // method casts to RoleplayBinding.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_roleplay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static RoleplayBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jallelin.activity.R.layout.activity_roleplay, null, false, bindingComponent);
  }

  public static RoleplayBinding bind(@NonNull android.view.View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoleplayBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_roleplay instead of inflating a new one.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.jallelin.activity.R.layout.activity_roleplay);
  }
}
