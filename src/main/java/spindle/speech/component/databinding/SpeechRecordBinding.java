/*
 * Exposes the views of the speech_record_button layout as final fields and offers static factories
 * to wrap an inflated view or inflate the layout. Each factory without a component argument takes
 * DataBindingUtil's default component and calls the overload that accepts one. That overload
 * passes the layout id to ViewDataBinding and casts the result to this type.
 * SpeechRecordBindingImpl fills the fields, some by view id and some by binding tag.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import spindle.speech.component.button.record.ProgressWheel;
import spindle.speech.component.button.record.SpeechDecibelView;

/**
 * Holds the eleven views of the speech_record layout: the ready and finish buttons (each showing
 * its word), the recording frame (stop square and animation), the analysis frame (animation), the
 * decibel view, the progress wheel and two dividers. Every field is final and set once.
 */
public abstract class SpeechRecordBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatButton despite its name; SpeechRecordBindingImpl finds it by the image_view
   * id.
   */
  @NonNull
  public final AppCompatButton imageView;

  /**
   * Found by the animation_view id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Found by binding tag, in slot 3.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Found by binding tag, in slot 4.
   */
  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * Also an AppCompatButton; it fills slot 0, found by binding tag.
   */
  @NonNull
  public final AppCompatButton thirdImageView;

  /**
   * Found by the second_animation_view id.
   */
  @NonNull
  public final LottieAnimationView secondAnimationView;

  /**
   * Found by binding tag, in slot 2.
   */
  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Found by binding tag, in slot 1.
   */
  @NonNull
  public final SpeechDecibelView decibelView;

  /**
   * Found by the progress_wheel id.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Found by the top_divider id.
   */
  @NonNull
  public final View topDivider;

  /**
   * Found by the bottom_divider id.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The eleven views arrive by position, and SpeechRecordBindingImpl passes them in this order
   * from its bindings array. A new view therefore means changing this signature and that call
   * together, since two arguments of the same type could be swapped without any error.
   */
  protected SpeechRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton imageView, LottieAnimationView animationView, FrameLayout frame,
      AppCompatImageView secondImageView, AppCompatButton thirdImageView,
      LottieAnimationView secondAnimationView, FrameLayout secondFrame,
      SpeechDecibelView decibelView, ProgressWheel progressWheel, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.animationView = animationView;
    this.frame = frame;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.secondAnimationView = secondAnimationView;
    this.secondFrame = secondFrame;
    this.decibelView = decibelView;
    this.progressWheel = progressWheel;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public static SpeechRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from speech_record_button; the cast expects that layout's
    // binding.
    return (SpeechRecordBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.speech_record_button);
  }

  @NonNull
  public static SpeechRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root lends only its layout parameters and
    // the view stays detached.
    return (SpeechRecordBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_record_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeechRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view receives no parent layout parameters.
    return (SpeechRecordBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_record_button, null, false, component);
  }
}
