/*
 * Gives typed access to the series list view of playlist_select_category. The bind and inflate
 * overloads pass that layout id to the data binding library, with the default binding component
 * unless one is given, and cast the result. There is no bindable variable, so nothing has to be
 * set before a pass.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.select.modal.category.PlaylistSeriesListView;
import com.taldaro.orc.R;

public abstract class PlaylistSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final PlaylistSeriesListView seriesList;

  /**
   * Only the series list is exposed; other views of the layout stay with the subclass.
   */
  protected PlaylistSelectCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaylistSeriesListView seriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesList = seriesList;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static PlaylistSelectCategoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistSelectCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PlaylistSelectCategoryBinding)bind(component, view, R.layout.playlist_select_category);
  }

  @NonNull
  public static PlaylistSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlaylistSelectCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlaylistSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return (PlaylistSelectCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_category, null, false, component);
  }
}
