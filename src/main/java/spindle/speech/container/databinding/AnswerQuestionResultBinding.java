/*
 * Declares the typed view fields and factory methods for the fragment_answer_question_result
 * layout, with the view model held in a protected field that an implementing subclass writes
 * through setViewModel. Every bind and inflate overload funnels into ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id, and the result is cast to this type.
 */
package spindle.speech.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.R;
import spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel;

public abstract class AnswerQuestionResultBinding extends ViewDataBinding {
    @Bindable
    protected AnswerQuestionResultViewModel viewModel;
    @NonNull
    public final SpeechFooter footer;
    @NonNull
    public final AppCompatTextView resultMessage;
    @NonNull
    public final HintTitle hintTitle;
    @NonNull
    public final FunctionButton primaryButton;
    @NonNull
    public final FunctionButton secondaryButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView questionImage;
    @NonNull
    public final AppCompatImageView answerImage;
    @NonNull
    public final AppCompatTextView questionNumber;
    @NonNull
    public final FunctionButton optionButton;
    @NonNull
    public final AppCompatTextView answerText;

    /**
     * Takes views already located by the subclass and stores them as given; localFieldCount is the
     * number of observable fields the subclass will register.
     */
    protected AnswerQuestionResultBinding(Object bindingComponent, View root, int localFieldCount, SpeechFooter footer,
            AppCompatTextView resultMessage, HintTitle hintTitle, FunctionButton primaryButton,
            FunctionButton secondaryButton, ConstraintLayout contentLayout, AppCompatImageView questionImage,
            AppCompatImageView answerImage, AppCompatTextView questionNumber, FunctionButton optionButton,
            AppCompatTextView answerText) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.resultMessage = resultMessage;
        this.hintTitle = hintTitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.questionImage = questionImage;
        this.answerImage = answerImage;
        this.questionNumber = questionNumber;
        this.optionButton = optionButton;
        this.answerText = answerText;
    }

    /**
     * Binds an already-inflated view using the default binding component.
     */
    public static AnswerQuestionResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnswerQuestionResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_answer_question_result; the
        // layout id selects which binding class is created.
        return (AnswerQuestionResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_answer_question_result);
    }

    @NonNull
    public static AnswerQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with the default component; attachToRoot keeps
     * LayoutInflater's meaning.
     */
    @NonNull
    public static AnswerQuestionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerQuestionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (AnswerQuestionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_question_result,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent.
     */
    @Deprecated
    @NonNull
    public static AnswerQuestionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AnswerQuestionResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_answer_question_result,
                null, false, component);
    }

    @Nullable
    public AnswerQuestionResultViewModel getViewModel() {
        // Null until setViewModel has been called, or after it was called with null.
        return viewModel;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable AnswerQuestionResultViewModel viewModel);
}
