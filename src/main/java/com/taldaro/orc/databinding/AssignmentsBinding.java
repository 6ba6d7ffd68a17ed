package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.assignment.viewmodel.AssignmentsViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.tab.SpindleFullWidthTab;
import com.taldaro.components.tab.SpindleFullWidthTabGroup;
import com.taldaro.orc.R;

/**
 * Abstract binding for R.layout.activity_assignments. A subclass supplies setViewModel and the
 * binding logic.
 */
public abstract class AssignmentsBinding extends ViewDataBinding {
  @c.m0_2
  public final AppBar appBar;

  @c.m0_2
  public final RecyclerView recyclerView;

  @c.m0_2
  public final SpindleText titleText;

  @c.m0_2
  public final SpindleFullWidthTab allTab;

  @c.m0_2
  public final SpindleFullWidthTab gotItTab;

  @c.m0_2
  public final SpindleFullWidthTabGroup tabGroup;

  @androidx.databinding.Bindable
  protected AssignmentsViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected AssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, RecyclerView recyclerView, SpindleText titleText, SpindleFullWidthTab allTab,
      SpindleFullWidthTab gotItTab, SpindleFullWidthTabGroup tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.allTab = allTab;
    this.gotItTab = gotItTab;
    this.tabGroup = tabGroup;
  }

  @c.m0_2
  public static AssignmentsBinding inflate(@c.m0_2 LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against one and the
    // view is left unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @c.m0_2
  public static AssignmentsBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @c.m0_2
  @Deprecated
  public static AssignmentsBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot, @c.o0_2 Object component) {
    // component may be null and is handed to inflateInternal unchanged, along with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignments, root, attachToRoot, component);
  }

  @c.m0_2
  @Deprecated
  public static AssignmentsBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignments, null, false, component);
  }

  public static AssignmentsBinding bind(@c.m0_2 View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentsBinding bind(@c.m0_2 View view, @c.o0_2 Object component) {
    // view is expected to be the root of an inflated activity_assignments layout.
    return (AssignmentsBinding)ViewDataBinding.bind(component, view, R.layout.activity_assignments);
  }

  @c.o0_2
  public AssignmentsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@c.o0_2 AssignmentsViewModel viewModel);
}
