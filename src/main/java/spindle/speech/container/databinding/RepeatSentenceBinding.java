/*
 * Gives typed access to the thirteen named views of the fragment_repeat_sentence layout and to the
 * RepeatSentenceViewModel they are bound to. Static inflate and bind factories resolve that layout
 * through the base class and cast the result to this type. The short overloads supply the default
 * binding component. The protected constructor only stores views that the subclass has already
 * found in the inflated tree. setViewModel is left abstract, and getViewModel returns whatever was
 * last stored in the protected field, null until then.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.button.function.FunctionDropdownButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.container.R;
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel;
import spindle.speech.container.ui.repeat_sentence.component.SpeechAssessmentView;
import spindle.speech.container.ui.repeat_sentence.component.SpindleSpeechReportView;

public abstract class RepeatSentenceBinding extends ViewDataBinding {
  @NonNull
  public final FunctionDropdownButton dropdownButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SpeechFooter footer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FunctionButton firstButton;

  @NonNull
  public final FunctionButton secondButton;

  @NonNull
  public final FunctionButton thirdButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final LinearLayout assessmentContainer;

  @NonNull
  public final SpeechAssessmentView assessmentView;

  @NonNull
  public final SpindleSpeechReportView reportView;

  @Bindable
  protected RepeatSentenceViewModel viewModel;

  /**
   * Only stores the views; finding them in the inflated tree and casting them to these types is
   * left to the caller, so each argument must be the view for the field of the same name.
   */
  protected RepeatSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionDropdownButton dropdownButton, NestedScrollView scrollView,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, SpeechFooter footer,
      AppCompatTextView titleText, FunctionButton firstButton, FunctionButton secondButton,
      FunctionButton thirdButton, ConstraintLayout buttonLayout, LinearLayout assessmentContainer,
      SpeechAssessmentView assessmentView, SpindleSpeechReportView reportView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownButton = dropdownButton;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.footer = footer;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.buttonLayout = buttonLayout;
    this.assessmentContainer = assessmentContainer;
    this.assessmentView = assessmentView;
    this.reportView = reportView;
  }

  /**
   * Abstract because the concrete binding must also mark its dirty state and request a rebind, not
   * just store the model.
   */
  public abstract void setViewModel(@Nullable RepeatSentenceViewModel viewModel);

  @Nullable
  public RepeatSentenceViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates to the component overload with the default component, which inflates with no parent
   * and without attaching.
   */
  @NonNull
  public static RepeatSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RepeatSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepeatSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout id here must be the one whose binding extends
    // this class.
    return (RepeatSentenceBinding)inflateInternal(inflater, R.layout.fragment_repeat_sentence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RepeatSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (RepeatSentenceBinding)inflateInternal(inflater, R.layout.fragment_repeat_sentence, null, false, component);
  }

  public static RepeatSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepeatSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_repeat_sentence instead of inflating a new one.
    return (RepeatSentenceBinding)bind(component, view, R.layout.fragment_repeat_sentence);
  }
}
