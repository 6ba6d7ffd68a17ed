/*
 * Abstract binding for the spindle_speech_report layout that holds five typed view references and
 * offers static inflate and bind entry points. Each non-deprecated entry point fetches the default
 * binding component from DataBindingUtil and forwards to a deprecated overload that takes the
 * component explicitly. Those overloads pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass supplies the five
 * views through the protected constructor.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.control.SpindleSegmentedControl;
import com.taldaro.components.control.SpindleSegmentedControlGroup;

import com.taldaro.view.FlowLayout;
import spindle.speech.container.R;

public abstract class SpeechLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final FlowLayout chartContainer;

  @NonNull
  public final SpindleSegmentedControlGroup segmentedGroup;

  @NonNull
  public final SpindleSegmentedControl firstControl;

  @NonNull
  public final SpindleSegmentedControl secondControl;

  protected SpeechLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, FlowLayout chartContainer,
      SpindleSegmentedControlGroup segmentedGroup, SpindleSegmentedControl firstControl,
      SpindleSegmentedControl secondControl) {
    // The local field count tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount
        );
    this.titleView = titleView;
    this.chartContainer = chartContainer;
    this.segmentedGroup = segmentedGroup;
    this.firstControl = firstControl;
    this.secondControl = secondControl;
  }

  @NonNull
  public static SpeechLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, inflation goes through the component overload with a null root and
    // attachToRoot false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeechLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Here the caller's parent supplies layout parameters, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SpeechLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spindle_speech_report, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SpeechLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SpeechLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.spindle_speech_report, root, attachToRoot, component);
  }

  public static SpeechLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // spindle_speech_report.
    return (SpeechLayoutBinding)ViewDataBinding.bind(component, view, R.layout.spindle_speech_report);
  }
}
