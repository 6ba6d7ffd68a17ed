/*
 * Holds the ten views of the note recording layout for a concrete subclass to fill: back, close,
 * play and info buttons, title and subtitle text, a slider, an action button, a divider and the
 * root ConstraintLayout. Callers get an instance through the static inflate and bind overloads.
 * These supply the default component where none is given, end in inflateInternal or the base bind
 * with the note recording layout, and cast the result to this type.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.components.control.SpindleSlider;
import com.taldaro.coursebook.R;

/**
 * Base for bindings of R.layout.coursebook_note_recording_view, exposing its ten views. It declares no variables.
 */
public abstract class SliderControlBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageButton backButton;
  @NonNull
  public final SpindleText titleText;
  @NonNull
  public final SpindleText subtitleText;
  @NonNull
  public final AppCompatImageButton closeButton;
  @NonNull
  public final AppCompatImageButton playButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final SpindleSlider progressSlider;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final View dividerView;
  @NonNull
  public final AppCompatImageButton infoButton;

  protected SliderControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, SpindleText titleText, SpindleText subtitleText,
      AppCompatImageButton closeButton, AppCompatImageButton playButton,
      ConstraintLayout rootLayout, SpindleSlider progressSlider, AppCompatButton actionButton,
      View dividerView, AppCompatImageButton infoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeButton = closeButton;
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.progressSlider = progressSlider;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.infoButton = infoButton;
  }

  @NonNull
  public static SliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. root supplies layout
    // parameters and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both deprecated inflate forms use the same layout id. The cast throws if that layout yields
    // a binding of another type.
    return (SliderControlBinding) inflateInternal(inflater, R.layout.coursebook_note_recording_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return (SliderControlBinding) inflateInternal(inflater, R.layout.coursebook_note_recording_view, null, false, bindingComponent);
  }

  /**
   * view must be the root of a layout inflated from R.layout.coursebook_note_recording_view.
   */
  public static SliderControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderControlBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding from the existing view for this layout id instead of inflating, then
    // casts it to this type.
    return (SliderControlBinding)bind(bindingComponent, view, R.layout.coursebook_note_recording_view);
  }
}
