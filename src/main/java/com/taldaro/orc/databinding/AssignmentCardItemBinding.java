/*
 * Declares the data-binding contract for the assignment_card_item layout: six non-null view
 * references, one bindable Assignment variable, and static factories that inflate or bind that
 * layout. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.assignment_card_item, and casts the result to this type.
 * Overloads that take no component use DataBindingUtil's default component. setAssignment is
 * abstract, so the instance those factories return decides how the variable reaches the views;
 * getAssignment only reads back the stored value.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.model.assignment.Assignment;
import com.taldaro.components.SpindleTag;
import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

public abstract class AssignmentCardItemBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final SpindleTag tagView;
  @NonNull
  public final SpindleText titleView;
  @NonNull
  public final SpindleText subtitleView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final SpindleText statusView;
  // variables
  @androidx.databinding.Bindable
  protected Assignment mAssignment;

  /**
   * Each view reference is stored once in a final field. Callers must keep this parameter order,
   * because swapping two of the three SpindleText arguments would still compile and would silently
   * wire the wrong views.
   */
  protected AssignmentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , SpindleTag tagView
      , SpindleText titleView
      , SpindleText subtitleView
      , android.widget.ProgressBar progressBar
      , SpindleText statusView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tagView = tagView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.statusView = statusView;
  }

  public abstract void setAssignment(@Nullable Assignment Assignment);

  @Nullable
  public Assignment getAssignment() {
    // Returns null until a setAssignment implementation writes mAssignment.
    return mAssignment;
  }

@NonNull
public static AssignmentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}

@NonNull
public static AssignmentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
// Passes no parent and attachToRoot false. Without a parent, the root element's layout_ attributes
// are not turned into LayoutParams, and the caller must add the card to a container itself.
return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
    @Deprecated
@NonNull
public static AssignmentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
return (AssignmentCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assignment_card_item, null, false, bindingComponent);
}
    @Deprecated
@NonNull
public static AssignmentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
return (AssignmentCardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assignment_card_item, root, attachToRoot, bindingComponent);
}

    
/**
 * Expects a view inflated from assignment_card_item; the default component is looked up here so
 * callers need not supply one.
 */
public static AssignmentCardItemBinding bind(@NonNull View view) {
return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
    @Deprecated
public static AssignmentCardItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
return (AssignmentCardItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.assignment_card_item);
}
}
