/*
 * Drives the say-word screen from three StateFlows of its view model. Two Integer flows are
 * applied directly as view visibilities to the hint title and the action button. A question flow
 * is passed to WordTitleBindings.bindWordTitle for the hint title. A new model or flow emission
 * sets a bit in mDirtyFlags and requests a rebind, and executeBindings takes and clears those
 * bits, re-registers and reads only the affected flows, then updates the matching views. Slot
 * numbers in onFieldChange, flag bits and masks must stay in step.
 */
package spindle.speech.container.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.flow.StateFlow;

import app.question.SayWordQuestion;

import spindle.speech.component.button.function.FunctionButton;
import spindle.speech.component.footer.SpeechFooter;
import spindle.speech.component.hint.HintTitle;
import spindle.speech.container.R;
import spindle.speech.container.BR;
import spindle.speech.container.ui.say_word.SayWordViewModel;
import spindle.speech.container.ui.say_word.WordTitleBindings;

public class SayWordBindingImpl extends SayWordBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bits 0-2: observed flows, bit 3: view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout frameLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without expressions are found by id, at slots 3 to 5. Slots 0 to 2
        // come from tagged views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.word_list, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }

    public SayWordBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SayWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Local field count 3 reserves slots 0 to 2 for the hint-visibility, word and
        // button-visibility flows. The FrameLayout at bindings[0] has no field in the parent
        // class, so it is kept here.
        super(bindingComponent, root, 3, (SpeechFooter) bindings[5],
                (FunctionButton) bindings[2], (AppCompatImageView) bindings[4],
                (RecyclerView) bindings[3], (HintTitle) bindings[1]);
        this.actionButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.hintTitle.setTag(null);
        setRootTag(root);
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
            // 16 is bit 4, present in each mask of executeBindings, so one pass refreshes all
            // three view updates.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        var handled = true;
        if (BR.viewModel == variableId) {
            setViewModel((SayWordViewModel) value);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable SayWordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the flow from getHintVisibility and slot 2 the one from
                // getButtonVisibility, as registered in executeBindings; an unknown slot reports
                // no change.
                return onChangeViewModelCount((StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWord((StateFlow<SayWordQuestion>) object, fieldId);
            case 2 :
                return onChangeViewModelMax((StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(@Nullable StateFlow<java.lang.Integer> flow,
                                           int fieldId) {
        // Any field id other than BR._all is ignored, so only whole-value emissions mark the bit
        // and ask for a rebind; the other two handlers do the same for bits 1 and 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWord(@Nullable StateFlow<SayWordQuestion> flow,
                                          int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMax(@Nullable StateFlow<java.lang.Integer> flow,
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
            // Snapshot and clear under the lock so that an emission during the pass schedules
            // another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        var viewModel = this.viewModel;
        int viewModelCount = 0;
        int viewModelMax = 0;
        @Nullable var viewModelWord = (SayWordQuestion) null;
        var viewModelCountValue = (Integer) null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    var viewModelCountValue1 = ((viewModel != null) ? viewModel.getHintVisibility() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCountValue1);


                    if (viewModelCountValue1 != null) {
                            viewModelCountValue = viewModelCountValue1.getValue();
                    }


                    // A null model, flow or value becomes 0 through safeUnbox, and 0 is
                    // View.VISIBLE, so the hint title shows when no value is known.
                    viewModelCount = safeUnbox(viewModelCountValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    var viewModelWordValue = ((viewModel != null) ? viewModel.getWord() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelWordValue);


                // With no word the variable stays null, and bindWordTitle is still called with
                // null.
                if (viewModelWordValue != null) {

                        viewModelWord = viewModelWordValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    var viewModelMaxValue = ((viewModel != null) ? viewModel.getButtonVisibility() : null);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMaxValue);


                    // The Integer is used unchecked as a visibility value for setVisibility, and
                    // null gives 0, i.e. VISIBLE.
                    viewModelMax = safeUnbox(viewModelMaxValue != null ? viewModelMaxValue.getValue() : null);
            }
        }
        // Example: an emission from the button-visibility flow alone gives dirtyFlags 4; 4 & 0x19
        // and 4 & 0x1a are zero, so only the action button is updated.
        if ((dirtyFlags & 0x1cL) != 0) {

                this.actionButton.setVisibility(viewModelMax);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                this.hintTitle.setVisibility(viewModelCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The hint title's visibility and its content come from different flows, so either
                // can change without redoing the other.
                WordTitleBindings.bindWordTitle(this.hintTitle, viewModelWord);
        }
    }

}
