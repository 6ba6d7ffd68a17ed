/*
 * Abstract data binding for the assignment detail screen that exposes twelve views of
 * activity_assignment_detail as final fields and carries one bindable AssignmentDetailViewModel. A
 * concrete subclass decides how setViewModel applies a new view model, while getViewModel reads
 * back the protected field. The static inflate and bind overloads build that subclass through
 * ViewDataBinding, using the default binding component unless the caller passes one.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleTag;
import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

public abstract class AssignmentDetailBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final AppBar appBar;

  @androidx.annotation.NonNull
  public final SpindleText titleText;

  @androidx.annotation.NonNull
  public final SpindleText subtitleText;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final SpindleTag tagView;

  @androidx.annotation.NonNull
  public final SpindleText descriptionText;

  @androidx.annotation.NonNull
  public final SpindleText commentText;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final ImageButton menuButton;

  /**
   * Marked Bindable so it is exposed as the layout's viewModel variable. It stays null until a
   * view model is stored, so readers must handle null.
   */
  @androidx.databinding.Bindable
  protected AssignmentDetailViewModel viewModel;

  /**
   * Takes every view already found in the inflated hierarchy. The argument order has to match the
   * order in which the concrete subclass casts its bindings array.
   */
  protected AssignmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, AppBar appBar, SpindleText titleText,
      SpindleText subtitleText, ConstraintLayout contentLayout, SpindleTag tagView,
      SpindleText descriptionText, SpindleText commentText, Toolbar toolbar,
      ProgressBar progressBar, ImageButton menuButton) {
    // Must come first. It stores the binding component and root and the number of observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.tagView = tagView;
    this.descriptionText = descriptionText;
    this.commentText = commentText;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.menuButton = menuButton;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and when views are
   * refreshed. Null is accepted.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable AssignmentDetailViewModel viewModel);

  @androidx.annotation.Nullable
  public AssignmentDetailViewModel getViewModel() {
    // Returns the last stored view model, which may be null, and takes no lock.
    return viewModel;
  }

  /**
   * All inflate and bind overloads use R.layout.activity_assignment_detail. The ones without a
   * component pass DataBindingUtil.getDefaultComponent().
   */
  @androidx.annotation.NonNull
  public static AssignmentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so the result is not attached to any view group.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AssignmentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is nullable. With attachToRoot false it only provides layout parameters, and with true
    // the inflated layout is added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AssignmentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates activity_assignment_detail and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignment_detail, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static AssignmentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_assignment_detail, null, false, component);
  }

  public static AssignmentDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignmentDetailBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // Casts the binding built by ViewDataBinding.bind, so view has to be the root of an
    // activity_assignment_detail hierarchy that already exists.
    return (AssignmentDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_assignment_detail);
  }
}
