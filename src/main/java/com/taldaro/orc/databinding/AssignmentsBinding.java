/*
 * Declares the abstract data-binding holder for the activity_assignments layout. It keeps final
 * references to the app bar, the list, the title text, the two tabs and the tab group, plus a
 * bindable view model slot. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and uses
 * DataBindingUtil's default component when none is given. The concrete binding returned from there
 * supplies setViewModel.
 */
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

public abstract class AssignmentsBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppBar appBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SpindleText titleText;

  @androidx.annotation.NonNull
  public final SpindleFullWidthTab allTab;

  @androidx.annotation.NonNull
  public final SpindleFullWidthTab gotItTab;

  @androidx.annotation.NonNull
  public final SpindleFullWidthTabGroup tabGroup;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it stays null until
   * a view model is set, so callers of getViewModel must handle null.
   */
  @androidx.databinding.Bindable
  protected AssignmentsViewModel viewModel;

  protected AssignmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, RecyclerView recyclerView, SpindleText titleText, SpindleFullWidthTab allTab,
      SpindleFullWidthTab gotItTab, SpindleFullWidthTabGroup tabGroup) {
    // The view fields are assigned once here from views the subclass has already located;
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.allTab = allTab;
    this.gotItTab = gotItTab;
    this.tabGroup = tabGroup;
  }

  @androidx.annotation.NonNull
  public static AssignmentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Reaches the overload that passes a null parent and false, so the returned tree is detached
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AssignmentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AssignmentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout parameters for the inflated root view, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignments, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AssignmentsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignments, null, false, component);
  }

  public static AssignmentsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The view must be the root of an inflated activity_assignments layout; the cast relies on the
    // binding registered for that layout id being an AssignmentsBinding.
    return (AssignmentsBinding)ViewDataBinding.bind(component, view, R.layout.activity_assignments);
  }

  @androidx.annotation.Nullable
  public AssignmentsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable AssignmentsViewModel viewModel);
}
