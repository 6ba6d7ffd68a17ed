/*
 * Holds the views of the activity_mdl_stage_choose layout and one bindable view-model reference,
 * and creates instances by inflating that layout or wrapping an existing view. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * pass R.layout.activity_mdl_stage_choose to ViewDataBinding. A subclass passes the found views to
 * the protected constructor and implements setViewModel. getViewModel only returns whatever is in
 * mViewModel.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.bookshelf.view.model.MDLStageChooseViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.control.selectbox.SpindleSelectBox;
import com.taldaro.orc.R;

public abstract class MdlStageChooseBinding extends ViewDataBinding {
  /**
   * Seven fields are marked nullable and must be checked before use: appBar, levelSelect,
   * bottomLayout, titleText, mdlGroupsLayout, secondCard and header.
   */
  @Nullable
  public final AppBar appBar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dimOverlay;

  @Nullable
  public final SpindleSelectBox levelSelect;

  @Nullable
  public final LinearLayout bottomLayout;

  @Nullable
  public final SpindleText titleText;

  /**
   * Typed only as View, so code that needs a specific view class must cast it. mdlGroupsLayout is
   * a separate CardView field.
   */
  @NonNull
  public final View mdlGroups;

  @Nullable
  public final CardView mdlGroupsLayout;

  @Nullable
  public final CardView secondCard;

  @NonNull
  public final AppCompatTextView stageName;

  @Nullable
  public final LinearLayout header;

  @NonNull
  public final AppCompatButton startButton;

  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass stores a model
   * here.
   */
  @Bindable
  protected MDLStageChooseViewModel mViewModel;

  /**
   * Arguments are matched by position. The two CardViews and the two LinearLayouts share a type,
   * so swapping either pair would compile but bind the wrong views.
   */
  protected MdlStageChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, AppCompatImageView icon, FrameLayout container, View dimOverlay,
      SpindleSelectBox levelSelect, LinearLayout bottomLayout, SpindleText titleText, View mdlGroups,
      CardView mdlGroupsLayout, CardView secondCard, AppCompatTextView stageName,
      LinearLayout header, AppCompatButton startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.icon = icon;
    this.container = container;
    this.dimOverlay = dimOverlay;
    this.levelSelect = levelSelect;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.mdlGroups = mdlGroups;
    this.mdlGroupsLayout = mdlGroupsLayout;
    this.secondCard = secondCard;
    this.stageName = stageName;
    this.header = header;
    this.startButton = startButton;
  }

  @NonNull
  public static MdlStageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with the default component, giving a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MdlStageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MdlStageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MdlStageChooseBinding>inflateInternal(inflater, R.layout.activity_mdl_stage_choose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MdlStageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MdlStageChooseBinding>inflateInternal(inflater, R.layout.activity_mdl_stage_choose, null, false, component);
  }

  public static MdlStageChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MdlStageChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_mdl_stage_choose.
    return (MdlStageChooseBinding)bind(component, view, R.layout.activity_mdl_stage_choose);
  }

  /**
   * Abstract, so storing the value and any rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable MDLStageChooseViewModel viewModel);

  @Nullable
  public MDLStageChooseViewModel getViewModel() {
    return mViewModel;
  }
}
