/*
 * Exposes the image view and SpindleText of the speech_hint_option layout as final fields, with
 * static factories to wrap an inflated view or inflate the layout. Every factory without a
 * component argument obtains DataBindingUtil's default component and forwards to the overload that
 * takes one. That overload hands the layout id to ViewDataBinding and casts the result to this
 * type. SpeechTextBindingImpl builds the concrete instance from the views it finds.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

public abstract class SpeechTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SpindleText text;

  protected SpeechTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, SpindleText text) {
    // SpeechTextBindingImpl passes a local field count of 0, so ViewDataBinding tracks no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.text = text;
  }

  public static SpeechTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from speech_hint_option; the cast expects that layout's
    // binding.
    return (SpeechTextBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.speech_hint_option);
  }

  @NonNull
  public static SpeechTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root provides only layout parameters and the
    // option view remains detached.
    return (SpeechTextBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_hint_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SpeechTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root view gets no parent layout parameters.
    return (SpeechTextBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_hint_option, null, false, component);
  }
}
