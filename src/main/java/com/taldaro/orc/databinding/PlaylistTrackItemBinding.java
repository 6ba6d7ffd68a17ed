/*
 * Exposes the eleven views of the playlist_track_item layout as final, non-null fields and
 * supplies static factories to inflate that layout or bind an already inflated view. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with R.layout.playlist_track_item. The protected constructor only stores
 * the views a subclass has found, and no bindable variables are declared.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.view.ProgressWheel;
import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

public abstract class PlaylistTrackItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bookshelfDownloadWrapper;

  @NonNull
  public final SpindleCheckBox checkedBox;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ProgressWheel downloadWheel;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final AppCompatImageView equalizer;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views and draws no content of its
   * own.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final SpindleText seriesText;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final SpindleText titleText;

  /**
   * Several parameters share a type (four AppCompatImageViews and two SpindleTexts), so a wrong
   * argument order still compiles. The order must match the subclass's casts.
   */
  protected PlaylistTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bookshelfDownloadWrapper, SpindleCheckBox checkedBox, ImageView downloadIcon,
      ProgressWheel downloadWheel, AppCompatImageView dragHandle, AppCompatImageView equalizer,
      AppCompatImageView playButton, Barrier rightBarrier, SpindleText seriesText,
      AppCompatImageView thumbnail, SpindleText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookshelfDownloadWrapper = bookshelfDownloadWrapper;
    this.checkedBox = checkedBox;
    this.downloadIcon = downloadIcon;
    this.downloadWheel = downloadWheel;
    this.dragHandle = dragHandle;
    this.equalizer = equalizer;
    this.playButton = playButton;
    this.rightBarrier = rightBarrier;
    this.seriesText = seriesText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @NonNull
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so layout params that depend on a parent are not
    // applied to the item root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<PlaylistTrackItemBinding>inflateInternal(inflater, R.layout.playlist_track_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaylistTrackItemBinding>inflateInternal(inflater, R.layout.playlist_track_item, null, false, component);
  }

  public static PlaylistTrackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistTrackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from playlist_track_item.
    return (PlaylistTrackItemBinding)bind(component, view, R.layout.playlist_track_item);
  }
}
