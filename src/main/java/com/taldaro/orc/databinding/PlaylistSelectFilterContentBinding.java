/*
 * Declares the bindable shape of the playlist select filter sheet: six views and a view model
 * field that subclasses fill. The views are four selectable option items, a divider and a category
 * title. Factory overloads inflate or bind the playlist_select_filter_content layout, and those
 * without a component add DataBindingUtil's default one. setViewModel is abstract, so the
 * implementation supplies how the model is stored and a rebind is scheduled.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.taldaro.components.list.SpindleBottomSheetCategoryTitle;
import com.taldaro.components.list.SpindleSelectableListItem;
import com.taldaro.orc.R;

public abstract class PlaylistSelectFilterContentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final SpindleSelectableListItem optionZeroItem;

  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final SpindleSelectableListItem optionOneItem;

  @androidx.annotation.NonNull
  public final SpindleSelectableListItem optionTwoItem;

  @androidx.annotation.NonNull
  public final SpindleSelectableListItem optionThreeItem;

  @androidx.annotation.NonNull
  public final SpindleBottomSheetCategoryTitle categoryTitle;

  /**
   * Marked Bindable and not set by the constructor, so it stays null until setViewModel is called.
   */
  @Bindable
  protected PlaylistSelectViewModel viewModel;

  /**
   * Stores only the views; the local field count passed up sizes the table of observed fields.
   */
  protected PlaylistSelectFilterContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpindleSelectableListItem optionZeroItem, View dividerView,
      SpindleSelectableListItem optionOneItem, SpindleSelectableListItem optionTwoItem,
      SpindleSelectableListItem optionThreeItem, SpindleBottomSheetCategoryTitle categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionZeroItem = optionZeroItem;
    this.dividerView = dividerView;
    this.optionOneItem = optionOneItem;
    this.optionTwoItem = optionTwoItem;
    this.optionThreeItem = optionThreeItem;
    this.categoryTitle = categoryTitle;
  }

  @androidx.annotation.NonNull
  public static PlaylistSelectFilterContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PlaylistSelectFilterContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PlaylistSelectFilterContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // A false attachToRoot means root only supplies layout parameters, and the caller attaches the
    // returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_content, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PlaylistSelectFilterContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_content, null, false, component);
  }

  public static PlaylistSelectFilterContentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistSelectFilterContentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast relies on the binding created for playlist_select_filter_content being of this
    // type.
    return (PlaylistSelectFilterContentBinding) ViewDataBinding.bind(component, view, R.layout.playlist_select_filter_content);
  }

  @androidx.annotation.Nullable
  public PlaylistSelectViewModel getViewModel() {
    // Returns the stored model unchanged, which is null before any setViewModel call.
    return viewModel;
  }

  /**
   * The implementation stores the model, sets its dirty bit, notifies property id 8 and requests a
   * rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable PlaylistSelectViewModel viewModel);
}
