/*
 * Holds typed references to the views of the fragment_answer_question layout and a bindable
 * AnswerQuestionViewModel. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_answer_question and casts the result to
 * this type. The concrete subclass therefore decides how views are located and how the view model
 * is applied. Views are fixed in the constructor, and the view model is written only through the
 * abstract setViewModel and read back by getViewModel.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintOption;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.R;
import spindle.speech.container.ui.answer_question.AnswerQuestionViewModel;

public abstract class AnswerQuestionBinding extends ViewDataBinding {

    @NonNull
    public final SpeechFooter footer;

    @NonNull
    public final FunctionButton actionButton;

    @NonNull
    public final HintTitle hintTitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final HintOption hintOption1;

    @NonNull
    public final HintOption hintOption2;

    @NonNull
    public final HintOption hintOption3;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Starts null and is assigned only by a subclass's setViewModel. getViewModel returns it
     * unchanged, so callers must expect null until a model has been set.
     */
    @androidx.databinding.Bindable
    protected AnswerQuestionViewModel answerViewModel;

    /**
     * Called by the concrete subclass with views it has already located and cast. _localFieldCount
     * goes straight to ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected AnswerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpeechFooter footer
        , FunctionButton actionButton
        , HintTitle hintTitle
        , ConstraintLayout rootLayout
        , AppCompatImageView imageView
        , HintOption hintOption1
        , HintOption hintOption2
        , HintOption hintOption3
        , LinearLayout optionsLayout
        , AppCompatTextView textView1
        , AppCompatTextView textView2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.actionButton = actionButton;
        this.hintTitle = hintTitle;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.hintOption1 = hintOption1;
        this.hintOption2 = hintOption2;
        this.hintOption3 = hintOption3;
        this.optionsLayout = optionsLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Expects a view inflated from fragment_answer_question and uses the default binding
     * component.
     */
    public static AnswerQuestionBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerQuestionBinding bindWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (AnswerQuestionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_answer_question);
    }
    @NonNull
    public static AnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerQuestionBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root. The root is added to the parent during
        // inflation only when attachToParent is true.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnswerQuestionBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (AnswerQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_question, parent, attachToParent, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static AnswerQuestionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflating with a null parent and false means the root is not attached and gets no layout
        // params from a container.
        return (AnswerQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_question, null, false, bindingComponent);
    }
    @Nullable
    public AnswerQuestionViewModel getViewModel() {
        return answerViewModel;
    }
    public abstract void setViewModel(@Nullable spindle.speech.container.ui.answer_question.AnswerQuestionViewModel viewModel);
}
