/*
 * Exposes the three buttons of the speech_footer layout, two AppCompatButton views around a
 * RecordButton, as final fields. The static factories either wrap a view already inflated or
 * inflate the layout; each one lacking a component argument takes DataBindingUtil's default
 * component and forwards to its counterpart. That counterpart hands the layout id to
 * ViewDataBinding and casts the result to this type. RecordButtonsBindingImpl chooses which found
 * view fills each field.
 */
package spindle.speech.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.record.RecordButton;

public abstract class RecordButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final AppCompatButton secondButton;

  protected RecordButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, RecordButton recordButton, AppCompatButton secondButton) {
    // RecordButtonsBindingImpl passes 0 here, so no observable fields are registered with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.recordButton = recordButton;
    this.secondButton = secondButton;
  }

  public static RecordButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree from speech_footer rather than inflating a new one; the cast
    // expects that layout's binding.
    return (RecordButtonsBinding)ViewDataBinding.bind(component, view, com.taldaro.orc.R.layout.speech_footer);
  }

  @NonNull
  public static RecordButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root set and attachToRoot false, root supplies only layout parameters and the inflated
    // footer is left unattached.
    return (RecordButtonsBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_footer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecordButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the footer's root view gets no parent layout parameters.
    return (RecordButtonsBinding)ViewDataBinding.inflateInternal(inflater, com.taldaro.orc.R.layout.speech_footer, null, false, component);
  }
}
