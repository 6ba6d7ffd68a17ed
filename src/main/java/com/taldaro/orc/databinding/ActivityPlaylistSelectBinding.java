/*
 * Holds typed references to the views of the activity_playlist_select layout and a bindable
 * playlist view model. Its static factories build the concrete binding in one of two ways: by
 * inflating that layout, or by binding a view that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component. It then forwards to the
 * deprecated overload that takes one, and that overload casts the ViewDataBinding helper's result
 * to this type. The view fields are set once in the constructor, and setViewModel is left to the
 * subclass.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.header.SpindleSearchHeader;
import com.taldaro.orc.R;

/**
 * Abstract: the concrete subclass that the layout lookup returns implements setViewModel and the
 * bind pass, while callers work with this type.
 */
public abstract class ActivityPlaylistSelectBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView playlistRecycler;
  @NonNull
  public final SpindleText titleText;
  @NonNull
  public final PlaylistSelectControllerBinding includedController;
  @NonNull
  public final AppBar appBar;
  @NonNull
  public final SpindleSearchHeader searchHeader;
  @NonNull
  public final SpindleText emptyText;
  @NonNull
  public final View overlayView;
  @NonNull
  public final SpindleButton confirmButton;
  /**
   * Null until a view model is set; getViewModel returns whatever the subclass's setViewModel
   * stored here.
   */
  @Bindable
  protected PlaylistSelectViewModel viewModel;

  /**
   * The subclass locates the views before calling this constructor, and each one is stored as a
   * final field. The local field count is the number of observables that the subclass registers.
   */
  protected ActivityPlaylistSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playlistRecycler, SpindleText titleText,
      PlaylistSelectControllerBinding includedController, AppBar appBar, SpindleSearchHeader searchHeader,
      SpindleText emptyText, View overlayView, SpindleButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistRecycler = playlistRecycler;
    this.titleText = titleText;
    this.includedController = includedController;
    this.appBar = appBar;
    this.searchHeader = searchHeader;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
    this.confirmButton = confirmButton;
  }

  /**
   * Implemented by the subclass, which decides how the new value reaches viewModel and the views;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable PlaylistSelectViewModel viewModel);

  @Nullable
  public PlaylistSelectViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityPlaylistSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaylistSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view under the activity_playlist_select layout id, and the cast relies
    // on that id producing a binding of this type.
    return (ActivityPlaylistSelectBinding) bind(component, view, R.layout.activity_playlist_select);
  }

  @NonNull
  public static ActivityPlaylistSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaylistSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned detached; with true, it is added to root.
    return (ActivityPlaylistSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPlaylistSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root view gets no layout parameters from a container.
    return (ActivityPlaylistSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist_select, null, false, component);
  }
}
