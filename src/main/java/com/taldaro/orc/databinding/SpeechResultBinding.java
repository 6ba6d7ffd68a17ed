/*
 * Exposes the eleven views of the activity_speech_result layout as final, non-null fields and
 * provides static factories that inflate that layout or bind an existing view to it. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding with R.layout.activity_speech_result. A subclass looks up the
 * views and passes them to the protected constructor, which stores them in the given order, and no
 * bindable variables are declared.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvalio.recording.view.SpeechStepsView;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.orc.R;

public abstract class SpeechResultBinding extends ViewDataBinding {
  @NonNull
  public final SpindleButton primaryButton;

  @NonNull
  public final SpindleButton secondaryButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpeechStepsView stepsView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Two SpindleButtons and two LinearLayouts are passed by position, so swapping either pair
   * compiles but binds the wrong views.
   */
  protected SpeechResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpindleButton primaryButton, SpindleButton secondaryButton, ImageButton closeButton,
      LinearLayout contentLayout, Toolbar toolbar, AppBarLayout appBar, RecyclerView recyclerView,
      SpeechStepsView stepsView, AppCompatSeekBar seekBar, LinearLayout bottomLayout,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.stepsView = stepsView;
    this.seekBar = seekBar;
    this.bottomLayout = bottomLayout;
    this.actionButton = actionButton;
  }

  @NonNull
  public static SpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<SpeechResultBinding>inflateInternal(inflater, R.layout.activity_speech_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeechResultBinding>inflateInternal(inflater, R.layout.activity_speech_result, null, false, component);
  }

  public static SpeechResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_speech_result.
    return (SpeechResultBinding)bind(component, view, R.layout.activity_speech_result);
  }
}
