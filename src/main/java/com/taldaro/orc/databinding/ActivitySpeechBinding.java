/*
 * Holds typed references to the views of the activity_speech layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_speech, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once by the protected constructor, so callers only read them after inflation.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenvalio.recording.view.SpeechAssessmentView;
import com.fenvalio.recording.view.SpeechBannerView;
import com.fenvalio.recording.view.SpeechControlView;
import com.fenvalio.recording.view.SpeechStepsView;
import com.fenvalio.recording.view.animation.SpeechDecibelView;
import com.fenvalio.view.ProgressWheel;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.header.SpindleHeaderDivider;
import com.taldaro.orc.R;

/**
 * Abstract because a subclass supplies the constructor arguments; other code gets instances only
 * through inflate or bind.
 */
public abstract class ActivitySpeechBinding extends ViewDataBinding {

  @NonNull
  public final SpeechAssessmentView assessmentView;

  @NonNull
  public final SpindleHeaderDivider headerDivider;

  @NonNull
  public final SpeechBannerView bannerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SpeechControlView controlView;

  @NonNull
  public final SpeechDecibelView decibelView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final SpindleButton submitButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SpeechStepsView stepsView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final TextView hintText;

  /**
   * Each view argument is stored unchanged, in the order of this parameter list. Swapping two
   * arguments of the same type, such as titleText and subtitleText or two of the ImageButtons,
   * still compiles but wires the wrong views.
   */
  protected ActivitySpeechBinding(Object _bindingComponent, View _root, int _localFieldCount,
          SpeechAssessmentView assessmentView, SpindleHeaderDivider headerDivider,
          SpeechBannerView bannerView, TextView titleText, TextView subtitleText,
          ImageButton backButton, SpeechControlView controlView, SpeechDecibelView decibelView,
          AppCompatTextView toolbarTitle, AppBarLayout appBar,
          CollapsingToolbarLayout toolbarLayout, LinearLayout recordLayout,
          LinearLayout scoreLayout, SpindleButton submitButton, View divider,
          ImageButton playButton, RelativeLayout controlsLayout, ProgressWheel progressWheel,
          FrameLayout progressFrame, ImageButton recordButton, View bottomDivider,
          SpeechStepsView stepsView, AppCompatSeekBar seekBar, LinearLayout stepsLayout,
          AppCompatButton nextButton, TextView hintText) {
    // Java requires the superclass call first; ViewDataBinding receives the component, the root
    // view and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentView = assessmentView;
    this.headerDivider = headerDivider;
    this.bannerView = bannerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.controlView = controlView;
    this.decibelView = decibelView;
    this.toolbarTitle = toolbarTitle;
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.recordLayout = recordLayout;
    this.scoreLayout = scoreLayout;
    this.submitButton = submitButton;
    this.divider = divider;
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
    this.progressWheel = progressWheel;
    this.progressFrame = progressFrame;
    this.recordButton = recordButton;
    this.bottomDivider = bottomDivider;
    this.stepsView = stepsView;
    this.seekBar = seekBar;
    this.stepsLayout = stepsLayout;
    this.nextButton = nextButton;
    this.hintText = hintText;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and attachToRoot
    // false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; the cast holds because
    // inflateInternal builds the binding for R.layout.activity_speech.
    return (ActivitySpeechBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_speech, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
    // Backs the single-argument inflate; unlike the three-argument form it never attaches the
    // inflated view.
    return (ActivitySpeechBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_speech, null, false, component);
  }

  public static ActivitySpeechBinding bind(@NonNull View view) {
    // For a view already inflated from activity_speech, such as one passed to setContentView; the
    // default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.activity_speech, because this layout id selects which
    // binding class is built for it.
    return (ActivitySpeechBinding)ViewDataBinding.bind(component, view, R.layout.activity_speech);
  }
}
