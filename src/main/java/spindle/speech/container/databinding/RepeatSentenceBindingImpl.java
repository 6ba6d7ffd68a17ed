/*
 * Keeps the repeat-sentence screen in step with three StateFlows of its view model: the result,
 * the report-visible flag and the ready flag. A new model or a flow emission sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and re-registers and reads only the flows whose bits are set, or all of them when the model
 * or full-rebind bit is set. It then pushes the derived text and visibilities to the views. Flow
 * callbacks arrive through onFieldChange by registration slot, so slot numbers, flag bits and the
 * masks in executeBindings must stay in step.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import app.question.RepeatSentenceData;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.button.function.FunctionDropdownButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.container.R;
import spindle.speech.container.BR;
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel;
import spindle.speech.container.ui.repeat_sentence.component.SpeechAssessmentView;
import spindle.speech.container.ui.repeat_sentence.component.SpindleSpeechReportView;

public class RepeatSentenceBindingImpl extends RepeatSentenceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bits 0-2: observed flows, bit 3: view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id and placed at slots 6 to 12. Slots 0
        // to 5 are filled by the mapping from tagged views, which is why the constructor clears
        // those six tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.assessment_container, 7);
        sViewsWithIds.put(R.id.top_layout, 8);
        sViewsWithIds.put(R.id.second_button, 9);
        sViewsWithIds.put(R.id.third_button, 10);
        sViewsWithIds.put(R.id.dropdown_button, 11);
        sViewsWithIds.put(R.id.footer, 12);
    }

    public RepeatSentenceBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        // Thirteen slots cover indices 0 to 12: the six tagged views plus the seven id-mapped
        // ones.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private RepeatSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // The 3 passed as local field count reserves observation slots 0 to 2 for the result,
        // report-visible and ready flows; bindings[0] is handed over as bottomLayout.
        super(bindingComponent, root, 3, (FunctionDropdownButton) bindings[11],
                (NestedScrollView) bindings[6], (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[0], (SpeechFooter) bindings[12],
                (AppCompatTextView) bindings[1], (FunctionButton) bindings[3],
                (FunctionButton) bindings[9], (FunctionButton) bindings[10],
                (ConstraintLayout) bindings[4], (LinearLayout) bindings[7],
                (SpeechAssessmentView) bindings[2], (SpindleSpeechReportView) bindings[5]);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.assessmentView.setTag(null);
        this.reportView.setTag(null);
        setRootTag(root);
        // Runs last so the first pass happens only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone forces a full pass because every mask in executeBindings includes it: 16
            // & 0x19, 16 & 0x1a and 16 & 0x1c are all nonzero.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        var handled = true;
        // Only the viewModel id is handled; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RepeatSentenceViewModel) value);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable RepeatSentenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 3 is in all three masks, so the next pass re-registers every flow, since the new
            // model may expose different flow instances.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the second argument of updateStateFlowRegistration in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult((StateFlow<RepeatSentenceData>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReady((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelResult(@Nullable StateFlow<RepeatSentenceData> flow,
                                            int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class
        // the binding is now dirty, and the other two handlers follow the same rule for bits 1 and
        // 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(@Nullable StateFlow<Boolean> flow,
                                             int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelReady(@Nullable StateFlow<Boolean> flow,
                                           int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        var viewModel = this.viewModel;
        int readyButtonsGone = 0;
        @Nullable String resultText = null;
        int titleVisibility = 0;
        int assessmentVisibility = 0;
        boolean viewModelVisible1 = false;
        @Nullable var viewModelResult = (RepeatSentenceData) null;
        var viewModelReady = false;

        // Mask 0x1f is bits 0 to 4; when none is set nothing is read, and the three view updates
        // below are skipped too, since their masks are subsets.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    var viewModelResultValue = ((viewModel != null) ? viewModel.getResult() : null);
                    // Re-points observation slot 0 at the current result flow, so the flow of a
                    // new model is watched and its emissions reach onFieldChange with slot 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelResultValue);


                    if (viewModelResultValue != null) {
                        viewModelResult = viewModelResultValue.getValue();
                    }


                // A null model, flow or flow value leaves resultText null, and null is then set on
                // assessmentView as is.
                if (viewModelResult != null) {

                        resultText = viewModelResult.getSentence();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    var viewModelVisibleValue = ((viewModel != null) ? viewModel.getReportVisible() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelVisibleValue);


                    // safeUnbox turns a missing value into false, so with no model the report view
                    // is GONE.
                    viewModelVisible1 = safeUnbox(viewModelVisibleValue != null ? viewModelVisibleValue.getValue() : null);


                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelVisible1 ? 0x40L : 0x20L;
                }

                    assessmentVisibility = viewModelVisible1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    var viewModelReadyValue = ((viewModel != null) ? viewModel.getReady() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelReadyValue);


                    viewModelReady = safeUnbox(viewModelReadyValue != null ? viewModelReadyValue.getValue() : null);


                if ((dirtyFlags & 0x1cL) != 0) {

                        dirtyFlags |= viewModelReady ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        dirtyFlags |= viewModelReady ? 0x400L : 0x200L;
                }

                    // Ready hides firstButton and shows the title and button layout, and not ready
                    // does the reverse; for example, ready=false gives VISIBLE for firstButton and
                    // GONE for the other two.
                    readyButtonsGone = viewModelReady ? View.GONE : View.VISIBLE;
                    titleVisibility = viewModelReady ? View.VISIBLE : View.GONE;
            }
        }
        // Example: an emission from the ready flow alone gives dirtyFlags 4, and 4 & 0x19 and 4 &
        // 0x1a are zero, so only this block runs.
        if ((dirtyFlags & 0x1cL) != 0) {

                this.titleText.setVisibility(titleVisibility);
                this.firstButton.setVisibility(readyButtonsGone);
                this.buttonLayout.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentView, resultText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.reportView.setVisibility(assessmentVisibility);
        }
    }

}
