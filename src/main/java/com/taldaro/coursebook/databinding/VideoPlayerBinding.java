/*
 * Declares the view fields of the coursebook_video_view layout, which are image buttons, text
 * labels, a SpindleSlider, a FlowLayout, a ScrollView, a KaraokeView, a Barrier, a FrameLayout and
 * a VideoView, along with one bindable VideoViewModel variable. Instances come from the static
 * inflate overloads, which end in ViewDataBinding.inflateInternal, or from the bind overloads,
 * which end in ViewDataBinding.bind, and each fills in DataBindingUtil.getDefaultComponent() when
 * no component is given. A subclass supplies the fourteen views through the constructor and must
 * implement setVideoViewModel. getVideoViewModel reads mVideoViewModel, so it returns whatever
 * that setter left there.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSlider;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.video.VideoViewModel;
import com.taldaro.view.FlowLayout;
import com.taldaro.viewer.view.karaoke.KaraokeView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton rewindButton;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final SpindleText currentTimeText;

  @NonNull
  public final SpindleText totalTimeText;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final SpindleSlider seekSlider;

  @NonNull
  public final AppCompatImageButton fullscreenButton;

  @NonNull
  public final FlowLayout subtitleFlow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageButton captionButton;

  @NonNull
  public final KaraokeView karaokeView;

  /**
   * A constraint Barrier is a helper that positions the views it references; it is held here like
   * the other views but draws no content of its own.
   */
  @NonNull
  public final Barrier controlsBarrier;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * The fourteen views arrive in a fixed order, four of them AppCompatImageButton and two
   * SpindleText, so swapping same-typed arguments compiles without error and would, for example,
   * wire the play button into rewindButton.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton rewindButton, ConstraintLayout controlsLayout,
      SpindleText currentTimeText, SpindleText totalTimeText, AppCompatImageButton playButton,
      SpindleSlider seekSlider, AppCompatImageButton fullscreenButton, FlowLayout subtitleFlow,
      ScrollView scrollView, AppCompatImageButton captionButton, KaraokeView karaokeView,
      Barrier controlsBarrier, FrameLayout videoFrame, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewindButton = rewindButton;
    this.controlsLayout = controlsLayout;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.playButton = playButton;
    this.seekSlider = seekSlider;
    this.fullscreenButton = fullscreenButton;
    this.subtitleFlow = subtitleFlow;
    this.scrollView = scrollView;
    this.captionButton = captionButton;
    this.karaokeView = karaokeView;
    this.controlsBarrier = controlsBarrier;
    this.videoFrame = videoFrame;
    this.videoView = videoView;
  }

  /**
   * The subclass decides how the new model is stored and whether a rebind is requested; the
   * annotation allows null.
   */
  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and it always names the coursebook_video_view layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_video_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_video_view, null, false, component);
  }

  public static VideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoPlayerBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_video_view);
  }
}
