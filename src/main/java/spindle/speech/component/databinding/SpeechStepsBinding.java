/*
 * Exposes the image button, SpindleSpeechSteps view and SpindleText of the speech_header_view
 * layout as final fields. Its static factories wrap an inflated view or inflate the layout, and
 * each factory without a component argument takes DataBindingUtil's default component before
 * delegating. The delegate passes the layout id to ViewDataBinding and casts the result to this
 * type. SpeechStepsBindingImpl provides the concrete binding and decides which found view fills
 * each field.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

import spindle.speech.component.header.SpindleSpeechSteps;

public abstract class SpeechStepsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final SpindleSpeechSteps steps;

  @NonNull
  public final SpindleText text;

  protected SpeechStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton imageButton, SpindleSpeechSteps steps, SpindleText text) {
    // SpeechStepsBindingImpl passes 0 as the local field count, so no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.steps = steps;
    this.text = text;
  }

  public static SpeechStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from speech_header_view rather than creating new views;
    // the cast expects that layout's binding.
    return (SpeechStepsBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.speech_header_view);
  }

  @NonNull
  public static SpeechStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a non-null root with attachToRoot false, root contributes only layout parameters and the
    // header view is not added to it.
    return (SpeechStepsBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_header_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeechStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the header's root has no parent layout parameters and stays
    // detached.
    return (SpeechStepsBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_header_view, null, false, component);
  }
}
