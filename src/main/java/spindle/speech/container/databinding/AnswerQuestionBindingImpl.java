/*
 * Keeps the question-answering layout in step with an AnswerQuestionViewModel by observing three
 * of its StateFlows as local fields 0, 1 and 2. A flow change reaches onFieldChange, which sets
 * that flow's dirty bit; setViewModel sets bit 8 and invalidateAll sets bit 16. Each
 * executeBindings pass takes and clears the bits, re-reads and re-registers only the flows whose
 * mask matches, and writes only the matching views. The private constructor ends with
 * invalidateAll, so the first pass binds everything.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import binding.ImageBindings;

import app.question.AnswerQuestion;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintOption;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.BR;
import spindle.speech.container.R;
import spindle.speech.container.ui.answer_question.AnswerQuestionViewModel;

public class AnswerQuestionBindingImpl extends AnswerQuestionBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Dirty bits: 1 count, 2 question, 4 button visibility, 8 view model, 16 all
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        sIncludes = null;

        // Views that carry an id but no binding expression, mapped to slots 9 to 11 of the
        // bindings array; the bound views take the tagged slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.option_layout, 10);
        sViewsWithIds.put(R.id.footer, 11);
    }

    public AnswerQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array (0 to 11), which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, which executeBindings registers as the flow
     * from getHintVisibility. Only a BR._all notification marks bit 1 and returns true so the base
     * class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelCount(StateFlow<Integer> viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, the question flow; a BR._all change sets bit 2, which drives the number text,
     * hint text, image and the three options.
     */
    private boolean onChangeViewModelQuestion(StateFlow<AnswerQuestion> viewModelQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2; a BR._all change sets bit 4 so the next pass updates only the action button's
     * visibility.
     */
    private boolean onChangeViewModelButtonVisibility(StateFlow<Integer> viewModelButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the -1 the field starts with, until
        // executeBindings clears it.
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
            // Assigns rather than ORs: bit 16 alone is enough because every mask in
            // executeBindings (0x19, 0x1a, 0x1c) contains it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AnswerQuestionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the ones passed to updateStateFlowRegistration: 0 hint
        // visibility, 1 question, 2 button visibility.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelButtonVisibility((StateFlow) object, fieldId);
            }
            return onChangeViewModelQuestion((StateFlow) object, fieldId);
        }
        return onChangeViewModelCount((StateFlow) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so a flow change arriving during this pass sets new bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AnswerQuestionViewModel viewModel = this.answerViewModel;
        int buttonVisibility = 0;
        int hintVisibility;
        String numberText;
        String secondOptionText;
        String firstOptionText;
        String thirdOptionText;
        String hintTitleText;
        String imgFilepath;
        // 0x1f covers bits 1 to 16; with none set nothing is read and nothing below is written.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is bits 16, 8 and 1: recompute on full invalidation, a new view model or a hint
            // flow change. For example dirtyFlags 4 (button flow only) skips this block and the
            // hint views are left alone.
            if ((dirtyFlags & 0x19L) != 0L) {
                StateFlow<Integer> viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getHintVisibility();
                } else {
                    viewModelCount = null;
                }
                // Moves slot 0 onto the current flow, or drops the observation when it is null, so
                // a replaced view model's old flow stops triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCount);
                // safeUnbox maps a null value to 0, which is View.VISIBLE.
                hintVisibility = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
            } else {
                hintVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow<AnswerQuestion> viewModelQuestion;
                if (viewModel != null) {
                    viewModelQuestion = viewModel.getQuestion();
                } else {
                    viewModelQuestion = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelQuestion);
                AnswerQuestion question;
                if (viewModelQuestion != null) {
                    question = viewModelQuestion.getValue();
                } else {
                    question = null;
                }
                String number;
                String hint;
                List<String> options;
                // A null question leaves number, hint, image path and options null, yet both
                // format strings below are still built and applied.
                if (question != null) {
                    number = question.getExerciseId();
                    hint = question.getRecommendedAnswerGuide();
                    imgFilepath = question.getImageUrl();
                    options = question.getOptions();
                } else {
                    options = null;
                    number = null;
                    hint = null;
                    imgFilepath = null;
                }
                numberText = textView1.getResources().getString(R.string.question_number_format, number);
                hintTitleText = hintTitle.getResources().getString(R.string.hint_format, hint);
                if (options != null) {
                    // getFromList yields null for an index past the end, so a question with two
                    // options gives the third HintOption a null.
                    secondOptionText = ViewDataBinding.getFromList(options, 1);
                    firstOptionText = ViewDataBinding.getFromList(options, 0);
                    thirdOptionText = ViewDataBinding.getFromList(options, 2);
                } else {
                    secondOptionText = null;
                    firstOptionText = null;
                    thirdOptionText = null;
                }
            } else {
                numberText = null;
                hintTitleText = null;
                secondOptionText = null;
                firstOptionText = null;
                thirdOptionText = null;
                imgFilepath = null;
            }
            // 0x1c is bits 16, 8 and 4.
            if ((dirtyFlags & 0x1cL) != 0L) {
                StateFlow<Integer> viewModelButtonVisibility;
                if (viewModel != null) {
                    viewModelButtonVisibility = viewModel.getButtonVisibility();
                } else {
                    viewModelButtonVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelButtonVisibility);
                buttonVisibility = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? viewModelButtonVisibility.getValue() : null);
            }
        } else {
            hintVisibility = 0;
            imgFilepath = null;
            numberText = null;
            secondOptionText = null;
            firstOptionText = null;
            thirdOptionText = null;
            hintTitleText = null;
        }
        // Each write uses the same mask as its computation, so the 0 and null defaults from
        // skipped blocks are never pushed to views.
        if ((dirtyFlags & 0x1cL) != 0L) {
            actionButton.setVisibility(buttonVisibility);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hintTitle, hintTitleText);
            ImageBindings.loadImage(imageView, imgFilepath);
            hintOption1.setOption(firstOptionText);
            hintOption2.setOption(secondOptionText);
            hintOption3.setOption(thirdOptionText);
            TextViewBindingAdapter.setText(textView1, numberText);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // One value drives both the hint title and textView2.
            hintTitle.setVisibility(hintVisibility);
            textView2.setVisibility(hintVisibility);
        }
    }

    @Override
    public void setViewModel(@Nullable AnswerQuestionViewModel viewModel) {
        // Assigned before the dirty bit so the pass queued by requestRebind reads the new model;
        // bit 8 is in every mask, so all three flows are re-registered from it.
        this.answerViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private AnswerQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives room for the three observed flows; array slots follow the tag
        // and id order set up in the public constructor.
        super(bindingComponent, root, 3,
            (SpeechFooter) bindings[11], (FunctionButton) bindings[8],
            (HintTitle) bindings[7], (ConstraintLayout) bindings[9],
            (AppCompatImageView) bindings[2], (HintOption) bindings[3],
            (HintOption) bindings[4], (HintOption) bindings[5],
            (LinearLayout) bindings[10], (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[6]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.hintTitle.setTag(null);
        this.imageView.setTag(null);
        this.hintOption1.setTag(null);
        this.hintOption2.setTag(null);
        this.hintOption3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }
}
