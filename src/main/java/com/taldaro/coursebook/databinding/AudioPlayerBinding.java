/*
 * Holds typed, non-null references to the controls of the audio player layout
 * R.layout.coursebook_audio_view, plus the bound AudioViewModel. Its static methods either inflate
 * that layout or wrap a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind; the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views through the protected constructor and decides how setAudioViewModel stores
 * the model and refreshes the views; getAudioViewModel only reads back what that setter stored.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSlider;
import com.taldaro.coursebook.R;
import com.taldaro.coursebook.audio.AudioViewModel;
import com.taldaro.view.FlowLayout;
import com.taldaro.viewer.view.karaoke.KaraokeView;

/**
 * Typed references to the controls of R.layout.coursebook_audio_view. A subclass assigns every view and
 * implements setAudioViewModel.
 */
public abstract class AudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton rewindButton;

  @NonNull
  public final SpindleText currentTimeText;

  @NonNull
  public final SpindleText totalTimeText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton speedButton;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageButton repeatButton;

  @NonNull
  public final SpindleSlider seekSlider;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final FlowLayout wordFlowLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View bottomDividerTop;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final AppCompatImageButton listButton;

  @NonNull
  public final AppCompatImageButton pinButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final KaraokeView karaokeView;

  /**
   * Read by getAudioViewModel and written through the subclass setter, which reports each change
   * under BR.audioViewModel.
   */
  @Bindable
  protected AudioViewModel mAudioViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks and goes straight to
   * ViewDataBinding. Each view argument is stored unchanged in its matching final field, so the
   * subclass must pass the views of the matching layout positions in this order.
   */
  protected AudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton rewindButton, SpindleText currentTimeText, SpindleText totalTimeText,
      View divider, AppCompatImageButton speedButton, AppCompatImageView thumbnailImage,
      AppCompatImageView iconImage, AppCompatImageButton repeatButton, SpindleSlider seekSlider,
      AppCompatImageButton nextButton, AppCompatImageButton previousButton,
      AppCompatImageButton moreButton, AppCompatImageButton closeButton,
      FlowLayout wordFlowLayout, ScrollView scrollView, View bottomDividerTop,
      AppCompatImageButton shareButton, AppCompatImageButton settingsButton,
      AppCompatImageButton listButton, AppCompatImageButton pinButton, View bottomDivider,
      KaraokeView karaokeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewindButton = rewindButton;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.divider = divider;
    this.speedButton = speedButton;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.repeatButton = repeatButton;
    this.seekSlider = seekSlider;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.moreButton = moreButton;
    this.closeButton = closeButton;
    this.wordFlowLayout = wordFlowLayout;
    this.scrollView = scrollView;
    this.bottomDividerTop = bottomDividerTop;
    this.shareButton = shareButton;
    this.settingsButton = settingsButton;
    this.listButton = listButton;
    this.pinButton = pinButton;
    this.bottomDivider = bottomDivider;
    this.karaokeView = karaokeView;
  }

  /**
   * Implementations store the model in mAudioViewModel. Null is accepted, and the panel subclass
   * treats it as no flows and false values.
   */
  public abstract void setAudioViewModel(@Nullable AudioViewModel audioViewModel);

  @Nullable
  public AudioViewModel getAudioViewModel() {
    return mAudioViewModel;
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_audio_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_audio_view, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component, and inflates
   * nothing.
   */
  public static AudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.coursebook_audio_view.
    return (AudioPlayerBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_audio_view);
  }
}
