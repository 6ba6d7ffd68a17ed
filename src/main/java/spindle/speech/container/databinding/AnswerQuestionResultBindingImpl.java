/*
 * Drives the answer-result layout from an AnswerQuestionResultViewModel: two StateFlows (question
 * at local field 0, result at 1) and one LiveData (show-result at 2) are observed, and each change
 * sets its own dirty bit. executeBindings takes and clears the bits, recomputes only the groups
 * whose mask matches and writes only those views. The show-result flag switches between two sets
 * of views: the result layout on one side, and the question image, option button and answer text
 * on the other. setViewModel and invalidateAll set bits 8 and 16, which every mask contains.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import binding.ImageBindings;

import app.question.AnswerQuestion;

import result.ResultData;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.BR;
import spindle.speech.container.R;
import spindle.speech.container.ui.answer_question.AnswerQuestionResultViewModel;

public class AnswerQuestionResultBindingImpl extends AnswerQuestionResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 question, 2 result, 4 show result, 8 view model, 16 all
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout resultLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions, put in slots 8 to 12; the tagged bound views
        // use slots 0 to 7.
        sViewsWithIds.put(R.id.result_message, 8);
        sViewsWithIds.put(R.id.primary_button, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.secondary_button, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }

    public AnswerQuestionResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 2 holds LiveData, not a StateFlow; a BR._all notification sets bit 4 and returns
     * true so a rebind is scheduled.
     */
    private boolean onChangeViewModelShowResult(LiveData<Boolean> viewModelShowResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0; bit 1 refreshes both images, the question number and the answer text.
     */
    private boolean onChangeViewModelQuestion(StateFlow<AnswerQuestion> viewModelQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1; bit 2 refreshes only the hint title.
     */
    private boolean onChangeViewModelResult(StateFlow<ResultData> viewModelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction, where the flags start at -1, until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in masks 0x19, 0x1a and 0x1c, so all three groups recompute.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other variable id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((AnswerQuestionResultViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 question, 1 result, 2
        // show-result.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelShowResult((LiveData) object, fieldId);
            }
            return onChangeViewModelResult((StateFlow) object, fieldId);
        }
        return onChangeViewModelQuestion((StateFlow) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy then clear under the lock so changes raised during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnswerQuestionResultViewModel viewModel = this.viewModel;
        // Starts at 0 and serves as scratch in the show-result block before it holds the result
        // layout's visibility.
        int resultLayoutVisibility = 0;
        String imgFilepath;
        String numberText;
        String hintTitleText;
        int answerVisibility;
        String answer;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is bits 16, 8 and 1.
            if ((dirtyFlags & 0x19L) != 0L) {
                StateFlow<AnswerQuestion> viewModelQuestion;
                if (viewModel != null) {
                    viewModelQuestion = viewModel.getQuestion();
                } else {
                    viewModelQuestion = null;
                }
                // Re-points slot 0 to the current question flow, or drops the observation when the
                // view model is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelQuestion);
                AnswerQuestion question;
                if (viewModelQuestion != null) {
                    question = viewModelQuestion.getValue();
                } else {
                    question = null;
                }
                String number;
                // One question supplies the answer text (getSentence), the number and a single
                // image path that both images below load.
                if (question != null) {
                    answer = question.getSentence();
                    number = question.getExerciseId();
                    imgFilepath = question.getImageUrl();
                } else {
                    imgFilepath = null;
                    answer = null;
                    number = null;
                }
                numberText = questionNumber.getResources().getString(R.string.question_number_format, number);
            } else {
                imgFilepath = null;
                numberText = null;
                answer = null;
            }
            // 0x1a is bits 16, 8 and 2; the result only feeds the hint title.
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow<ResultData> viewModelResult;
                if (viewModel != null) {
                    viewModelResult = viewModel.getResult();
                } else {
                    viewModelResult = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelResult);
                ResultData result;
                if (viewModelResult != null) {
                    result = viewModelResult.getValue();
                } else {
                    result = null;
                }
                String hint = result != null ? result.getSpeakText() : null;
                // Formatted even when the result or its speak text is null.
                hintTitleText = hintTitle.getResources().getString(R.string.hint_format, hint);
            } else {
                hintTitleText = null;
            }
            long showResultFlags = dirtyFlags & 0x1cL;
            if (showResultFlags != 0L) {
                LiveData viewModelShowResult;
                if (viewModel != null) {
                    viewModelShowResult = viewModel.getShowResult();
                } else {
                    viewModelShowResult = null;
                }
                // The LiveData goes through updateLiveDataRegistration rather than the StateFlow
                // helper; data binding observes LiveData only once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(2, viewModelShowResult);
                // safeUnbox turns a null value into false, so a missing flag shows the answer
                // views.
                boolean showResult = ViewDataBinding.safeUnbox(
                        viewModelShowResult != null ? (Boolean) viewModelShowResult.getValue() : null);
                if (showResultFlags != 0L) {
                    long flagsWithVisibility;
                    long visibilityBits;
                    if (showResult) {
                        flagsWithVisibility = dirtyFlags | 0x40L;
                        visibilityBits = 256L;
                    } else {
                        flagsWithVisibility = dirtyFlags | 0x20L;
                        visibilityBits = 128L;
                    }
                    dirtyFlags = flagsWithVisibility | visibilityBits;
                }
                // Worked through: showResult true gives visibleIfShown 0 and
                // resultLayoutVisibility 8, so answerVisibility becomes 8 (GONE) and the result
                // layout 0 (VISIBLE); false gives answerVisibility 0 and the result layout 8.
                // Exactly one side is shown.
                int visibleIfShown = showResult ? 0 : 8;
                if (showResult) {
                    resultLayoutVisibility = 8;
                }
                answerVisibility = resultLayoutVisibility;
                resultLayoutVisibility = visibleIfShown;
            } else {
                answerVisibility = 0;
            }
        } else {
            answerVisibility = 0;
            imgFilepath = null;
            answer = null;
            numberText = null;
            hintTitleText = null;
        }
        // Visibility writes follow the show-result mask, so the 0 defaults are applied only when
        // that block actually ran.
        if ((dirtyFlags & 0x1cL) != 0L) {
            resultLayout.setVisibility(resultLayoutVisibility);
            questionImage.setVisibility(answerVisibility);
            optionButton.setVisibility(answerVisibility);
            answerText.setVisibility(answerVisibility);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hintTitle, hintTitleText);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // questionImage and answerImage load the same path.
            ImageBindings.loadImage(questionImage, imgFilepath);
            ImageBindings.loadImage(answerImage, imgFilepath);
            TextViewBindingAdapter.setText(questionNumber, numberText);
            TextViewBindingAdapter.setText(answerText, answer);
        }
    }

    @Override
    public void setViewModel(@Nullable AnswerQuestionResultViewModel viewModel) {
        // Stored before requestRebind so the queued pass reads it; bit 8 makes all three
        // observations re-register against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private AnswerQuestionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 covers the two flows and the LiveData; slot 6, the result layout, is
        // kept in a private field here rather than among the parent's public fields.
        super(bindingComponent, root, 3,
            (SpeechFooter) bindings[12], (AppCompatTextView) bindings[8],
            (HintTitle) bindings[2], (FunctionButton) bindings[9],
            (FunctionButton) bindings[11], (ConstraintLayout) bindings[10],
            (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7],
            (AppCompatTextView) bindings[1], (FunctionButton) bindings[4],
            (AppCompatTextView) bindings[5]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.resultLayout = (LinearLayout) bindings[6];
        this.resultLayout.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.hintTitle.setTag(null);
        this.questionImage.setTag(null);
        this.answerImage.setTag(null);
        this.questionNumber.setTag(null);
        this.optionButton.setTag(null);
        this.answerText.setTag(null);

        setRootTag(root);
        // First pass binds every view.
        invalidateAll();
    }
}
