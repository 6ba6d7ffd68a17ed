/*
 * Abstract binding for the playlist screen that holds eight views of activity_playlist as final
 * fields and one bindable PlaylistAlbumViewModel. PlaylistBinding extends it, and its setViewModel
 * writes the protected viewModel field, marks the binding dirty and schedules a rebind that sets
 * view visibility. The static inflate and bind overloads create such a binding through
 * ViewDataBinding, using the default component unless one is given.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.audiobook.album.PlaylistAlbumViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.control.SpindlePillButton;
import com.taldaro.orc.R;

public abstract class PlaylistActivityBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SpindleButton primaryButton;

  @androidx.annotation.NonNull
  public final AppBar appBar;

  @androidx.annotation.NonNull
  public final SpindlePillButton firstPillButton;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final SpindlePillButton secondPillButton;

  @androidx.annotation.NonNull
  public final SpindlePillButton thirdPillButton;

  @androidx.annotation.NonNull
  public final SpindleButton secondaryButton;

  /**
   * PlaylistBinding's setViewModel writes this field, and its executeBindings reads it once per
   * pass. Null is allowed and makes both observed flags read as false.
   */
  @androidx.databinding.Bindable
  protected PlaylistAlbumViewModel viewModel;

  /**
   * PlaylistBinding calls this with entries cast from its bindings array. For example, appBar
   * comes from slot 8 and secondaryButton from slot 9, which that class finds by resource id.
   */
  protected PlaylistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SpindleButton primaryButton, AppBar appBar,
      SpindlePillButton firstPillButton, FrameLayout contentFrame,
      SpindlePillButton secondPillButton, SpindlePillButton thirdPillButton,
      SpindleButton secondaryButton) {
    // Must come first. PlaylistBinding passes 2 here for its two observed flows.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
    this.appBar = appBar;
    this.firstPillButton = firstPillButton;
    this.contentFrame = contentFrame;
    this.secondPillButton = secondPillButton;
    this.thirdPillButton = thirdPillButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * In PlaylistBinding this sets dirty bit 0x4, which causes both the empty flag and the edit mode
   * flag to be read again from the new view model.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable PlaylistAlbumViewModel viewModel);

  @androidx.annotation.Nullable
  public PlaylistAlbumViewModel getViewModel() {
    // Returns the stored view model, possibly null, without locking.
    return viewModel;
  }

  /**
   * Every inflate and bind overload ends on R.layout.activity_playlist. The ones without a
   * component pass DataBindingUtil.getDefaultComponent().
   */
  @androidx.annotation.NonNull
  public static PlaylistActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PlaylistActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PlaylistActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Inflates activity_playlist and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static PlaylistActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist, null, false, component);
  }

  public static PlaylistActivityBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaylistActivityBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast needs view to be the root of an existing activity_playlist hierarchy. No new views
    // are inflated.
    return (PlaylistActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_playlist);
  }
}
