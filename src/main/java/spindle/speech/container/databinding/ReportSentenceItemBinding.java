/*
 * Exposes the views of the activity_report_sentence_item layout: an assessment view, an image
 * view, two FunctionButtons, a dropdown button and a report view. It has no binding variables, so
 * callers drive these views directly. Static inflate overloads inflate the layout and bind it in
 * one step, and bind wraps a root that already exists. Each overload without a component forwards
 * DataBindingUtil's default component to its deprecated counterpart.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.button.function.FunctionDropdownButton;
import spindle.speech.container.ui.repeat_sentence.component.SpeechAssessmentView;
import spindle.speech.container.ui.repeat_sentence.component.SpindleSpeechReportView;

public abstract class ReportSentenceItemBinding extends ViewDataBinding {

    @NonNull
    public final SpeechAssessmentView assessmentView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FunctionButton firstButton;

    @NonNull
    public final FunctionButton secondButton;

    @NonNull
    public final FunctionDropdownButton dropdownButton;

    @NonNull
    public final SpindleSpeechReportView reportView;

    /**
     * The fields are final and assigned once, from views the subclass has already found; the two
     * FunctionButton fields differ only by their position in this argument list.
     */
    protected ReportSentenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SpeechAssessmentView assessmentView, AppCompatImageView imageView,
            FunctionButton firstButton, FunctionButton secondButton,
            FunctionDropdownButton dropdownButton, SpindleSpeechReportView reportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assessmentView = assessmentView;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dropdownButton = dropdownButton;
        this.reportView = reportView;
    }

    @NonNull
    public static ReportSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root unattached, and the caller adds
        // it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.container.R.layout.activity_report_sentence_item, null, false, bindingComponent);
    }

    @NonNull
    public static ReportSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Passing a parent lets the inflater apply that parent's layout parameters; attachToRoot
        // decides whether the root is also added to it.
        return ViewDataBinding.inflateInternal(inflater, spindle.speech.container.R.layout.activity_report_sentence_item, root, attachToRoot, bindingComponent);
    }

    public static ReportSentenceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportSentenceItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ReportSentenceItemBinding) ViewDataBinding.bind(bindingComponent, view, spindle.speech.container.R.layout.activity_report_sentence_item);
    }
}
