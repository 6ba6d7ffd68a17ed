package com.jallelin.activity.databinding;

import c.m0_2;
import c.o0_2;

import com.jallelin.activity.roleplay.RoleplayViewModel;

/**
 * Holds the views of the roleplay layout. A subclass supplies setViewModel and the binding pass.
 */
public abstract class RoleplayBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.c_2
  protected RoleplayViewModel mViewModel;

  @m0_2
  public final androidx.appcompat.widget.AppCompatButton scenarioTrigger;

  @m0_2
  public final com.jallelin.component.Header header;

  @m0_2
  public final androidx.recyclerview.widget.RecyclerView chatTimeline;

  @m0_2
  public final com.jallelin.component.AssistButton hintTrigger;

  @m0_2
  public final androidx.constraintlayout.widget.ConstraintLayout footer;

  @m0_2
  public final com.jallelin.component.record.RecordButton record;

  /**
   * Views arrive as chatTimeline, footer, header, hintTrigger, record, scenarioTrigger.
   * scenarioTrigger is declared first as a field but passed last, so subclasses must follow this
   * parameter order.
   */
  protected RoleplayBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatTimeline,
      androidx.constraintlayout.widget.ConstraintLayout footer,
      com.jallelin.component.Header header,
      com.jallelin.component.AssistButton hintTrigger,
      com.jallelin.component.record.RecordButton record,
      androidx.appcompat.widget.AppCompatButton scenarioTrigger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scenarioTrigger = scenarioTrigger;
    this.chatTimeline = chatTimeline;
    this.footer = footer;
    this.header = header;
    this.hintTrigger = hintTrigger;
    this.record = record;
  }

  @o0_2
  public RoleplayViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@o0_2 RoleplayViewModel viewModel);

  @m0_2
  public static RoleplayBinding inflate(@m0_2 android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @m0_2
  public static RoleplayBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @m0_2
  @Deprecated
  public static RoleplayBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 android.view.ViewGroup root, boolean attachToRoot,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to a different binding class.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.c0(inflater, com.jallelin.activity.AppResources.Layout.roleplay, root, attachToRoot, bindingComponent);
  }

  @m0_2
  @Deprecated
  public static RoleplayBinding inflate(@m0_2 android.view.LayoutInflater inflater,
      @o0_2 Object bindingComponent) {
    // Inflates with no parent and never attaches to one.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.c0(inflater, com.jallelin.activity.AppResources.Layout.roleplay, null, false, bindingComponent);
  }

  public static RoleplayBinding bind(@m0_2 android.view.View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static RoleplayBinding bind(@m0_2 android.view.View view,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the view is bound to a different binding class.
    return (RoleplayBinding)androidx.databinding.ViewDataBinding.s(bindingComponent, view, com.jallelin.activity.AppResources.Layout.roleplay);
  }
}
