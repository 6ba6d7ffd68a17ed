/*
 * Declares the view handles for a playlist album row in the playlist_album_item layout, with
 * static bind and inflate entry points for that layout. The row exposes a check box, cover image
 * inside a holder, title and count texts, play and edit icons, and a Barrier. Every field is
 * @NonNull, so each subclass must supply all eight views. Each factory overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.playlist_album_item and casts the result
 * to this type.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

public abstract class PlaylistAlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final SpindleCheckBox checked;

  @NonNull
  public final SpindleText count;

  @NonNull
  public final ImageView cover;

  /**
   * The container around cover; the two are separate slots, so each can be laid out or hidden on
   * its own.
   */
  @NonNull
  public final FrameLayout coverHolder;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final AppCompatImageView play;

  /**
   * A ConstraintLayout Barrier is a layout helper, not a visible widget; constrained views are
   * positioned against it.
   */
  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final SpindleText title;

  protected PlaylistAlbumItemBinding(Object bindingComponent, View root, int localFieldCount,
      SpindleCheckBox checked, SpindleText count, ImageView cover, FrameLayout coverHolder,
      AppCompatImageView edit, AppCompatImageView play, Barrier rightBarrier, SpindleText title) {
    super(bindingComponent, root, localFieldCount);
    this.checked = checked;
    this.count = count;
    this.cover = cover;
    this.coverHolder = coverHolder;
    this.edit = edit;
    this.play = play;
    this.rightBarrier = rightBarrier;
    this.title = title;
  }

  public static PlaylistAlbumItemBinding bindLayout(@NonNull View view) {
    // Delegates with the default DataBindingComponent, which is null unless the app set one.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistAlbumItemBinding bindLayout(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the binding returned for this layout is a subclass of this type.
    return (PlaylistAlbumItemBinding)bind(bindingComponent, view, R.layout.playlist_album_item);
  }

  @NonNull
  public static PlaylistAlbumItemBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaylistAlbumItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach the inflated
    // row to it.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaylistAlbumItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (PlaylistAlbumItemBinding)inflateInternal(inflater, R.layout.playlist_album_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PlaylistAlbumItemBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false return the row unattached, without parent layout
    // params.
    return (PlaylistAlbumItemBinding)inflateInternal(inflater, R.layout.playlist_album_item, null, false, bindingComponent);
  }
}
