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

/**
 * Abstract binding for R.layout.activity_assignment_detail. It holds twelve view references set
 * once in the constructor and leaves setViewModel to a subclass.
 */
public abstract class AssignmentDetailBinding extends ViewDataBinding {
  @c.m0_2
  public final AppBarLayout appBarLayout;

  @c.m0_2
  public final RecyclerView recyclerView;

  @c.m0_2
  public final AppBar appBar;

  @c.m0_2
  public final SpindleText titleText;

  @c.m0_2
  public final SpindleText subtitleText;

  @c.m0_2
  public final ConstraintLayout contentLayout;

  @c.m0_2
  public final SpindleTag tagView;

  @c.m0_2
  public final SpindleText descriptionText;

  @c.m0_2
  public final SpindleText commentText;

  @c.m0_2
  public final Toolbar toolbar;

  @c.m0_2
  public final ProgressBar progressBar;

  @c.m0_2
  public final ImageButton menuButton;

  /**
   * Holds whatever the subclass's setViewModel stored. It is null until then, so getViewModel may
   * return null.
   */
  @androidx.databinding.c_2
  protected AssignmentDetailViewModel viewModel;

  /**
   * Views are assigned by position. Four parameters are SpindleText, so reordering them still
   * compiles but binds the wrong text views.
   */
  protected AssignmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, AppBar appBar, SpindleText titleText,
      SpindleText subtitleText, ConstraintLayout contentLayout, SpindleTag tagView,
      SpindleText descriptionText, SpindleText commentText, Toolbar toolbar,
      ProgressBar progressBar, ImageButton menuButton) {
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

  public abstract void setViewModel(@c.o0_2 AssignmentDetailViewModel viewModel);

  @c.o0_2
  public AssignmentDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * All inflate and bind overloads use R.layout.activity_assignment_detail. The ones without a
   * component pass m_2.i().
   */
  @c.m0_2
  public static AssignmentDetailBinding inflate(@c.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @c.m0_2
  public static AssignmentDetailBinding inflate(@c.m0_2 LayoutInflater inflater, @c.o0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @c.m0_2
  @Deprecated
  public static AssignmentDetailBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot, @c.o0_2 Object component) {
    return ViewDataBinding.c0(inflater, R.layout.activity_assignment_detail, root, attachToRoot, component);
  }

  @c.m0_2
  @Deprecated
  public static AssignmentDetailBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 Object component) {
    // Inflates with no parent and with attachToRoot false.
    return ViewDataBinding.c0(inflater, R.layout.activity_assignment_detail, null, false, component);
  }

  public static AssignmentDetailBinding bind(@c.m0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static AssignmentDetailBinding bind(@c.m0_2 View view, @c.o0_2 Object component) {
    return ViewDataBinding.s(component, view, R.layout.activity_assignment_detail);
  }
}
