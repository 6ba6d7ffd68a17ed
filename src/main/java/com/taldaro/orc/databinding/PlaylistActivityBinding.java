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

/**
 * Abstract binding for R.layout.activity_playlist. The view fields are final and set once in the
 * constructor; PlaylistBinding supplies the views and implements setViewModel.
 */
public abstract class PlaylistActivityBinding extends ViewDataBinding {
  @c.m0_2
  public final RecyclerView recyclerView;

  @c.m0_2
  public final SpindleButton primaryButton;

  @c.m0_2
  public final AppBar appBar;

  @c.m0_2
  public final SpindlePillButton firstPillButton;

  @c.m0_2
  public final FrameLayout contentFrame;

  @c.m0_2
  public final SpindlePillButton secondPillButton;

  @c.m0_2
  public final SpindlePillButton thirdPillButton;

  @c.m0_2
  public final SpindleButton secondaryButton;

  /**
   * Holds the last view model passed to setViewModel in the subclass, so getViewModel returns null
   * until one is set.
   */
  @androidx.databinding.c_2
  protected PlaylistAlbumViewModel viewModel;

  /**
   * Views are assigned by position. The three pill buttons share a type, as do the two
   * SpindleButtons, so swapping two of them still compiles but wires the wrong views.
   */
  protected PlaylistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SpindleButton primaryButton, AppBar appBar,
      SpindlePillButton firstPillButton, FrameLayout contentFrame,
      SpindlePillButton secondPillButton, SpindlePillButton thirdPillButton,
      SpindleButton secondaryButton) {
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

  public abstract void setViewModel(@c.o0_2 PlaylistAlbumViewModel viewModel);

  @c.o0_2
  public PlaylistAlbumViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Every inflate and bind overload ends on R.layout.activity_playlist. The ones without a
   * component pass m_2.i().
   */
  @c.m0_2
  public static PlaylistActivityBinding inflate(@c.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.m_2.i());
  }

  @c.m0_2
  public static PlaylistActivityBinding inflate(@c.m0_2 LayoutInflater inflater, @c.o0_2 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.m_2.i());
  }

  @c.m0_2
  @Deprecated
  public static PlaylistActivityBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 ViewGroup root, boolean attachToRoot, @c.o0_2 Object component) {
    return ViewDataBinding.c0(inflater, R.layout.activity_playlist, root, attachToRoot, component);
  }

  @c.m0_2
  @Deprecated
  public static PlaylistActivityBinding inflate(@c.m0_2 LayoutInflater inflater,
      @c.o0_2 Object component) {
    // Inflates with no parent and with attachToRoot false.
    return ViewDataBinding.c0(inflater, R.layout.activity_playlist, null, false, component);
  }

  public static PlaylistActivityBinding bind(@c.m0_2 View view) {
    return bind(view, androidx.databinding.m_2.i());
  }

  @Deprecated
  public static PlaylistActivityBinding bind(@c.m0_2 View view, @c.o0_2 Object component) {
    return ViewDataBinding.s(component, view, R.layout.activity_playlist);
  }
}
