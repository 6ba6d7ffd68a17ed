/*
 * Connects a BookQuizViewModel to the quiz views. It watches six LiveData properties of the model
 * and pushes their values into an image view, a record button, a score box and a timer. Each
 * property owns one bit in mDirtyFlags, bit 6 marks a new model and bit 7 a full refresh.
 * setViewModel, invalidateAll and the onChange handlers only set bits and request a rebind.
 * executeBindings later takes and clears those bits and runs just the reads and setters whose
 * masks they hit.
 */
package com.jallelin.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class BookQuizBinding2 extends com.jallelin.activity.databinding.BookQuizBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array. Slots 0 to 4 hold the root, image,
     * record button, score box and timer read in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.jallelin.activity.R.id.header, 5);
        viewsWithIds.put(com.jallelin.activity.R.id.header_frame, 6);
        viewsWithIds.put(com.jallelin.activity.R.id.content_frame, 7);
        viewsWithIds.put(com.jallelin.activity.R.id.recycler_view, 8);
        viewsWithIds.put(com.jallelin.activity.R.id.content_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    public BookQuizBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array to slots 0 through 9, so it must exceed the highest slot
        // used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private BookQuizBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching cases 0 to 5 in onFieldChange.
        // The null fills the card-view slot, which BookQuizCardBinding fills with a CardView,
        // because this array holds none.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , null
            , (com.jallelin.component.Header) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.jallelin.component.record.RecordButton) bindings[2]
            , (com.jallelin.component.ScoreBox) bindings[3]
            , (com.jallelin.component.Timer) bindings[4]
            );
        // Only the root and image view are kept in private fields here. The record button, score
        // box and timer are reached through the superclass fields set by the call above.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view's tag is cleared once its view has been picked out of the layout.
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.record.setTag(null);
        this.scoreBox.setTag(null);
        this.timer.setTag(null);
        // Ties this binding to the root view so later lookups on that root can find it.
        setRootTag(root);
        // Requests the first pass at once, so the views are filled even before a model is set.
        // With no model, the strings bind as null and the numbers and flag as 0 and false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so every property is reread and every setter runs. Assigning
                // instead of OR-ing loses nothing, since 0x80 already covers the other bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The bits stay set until executeBindings clears
            // them under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id without touching state. A value
     * that is not a BookQuizViewModel makes the cast throw ClassCastException, while null is
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.jallelin.activity.BR.viewModel == variableId) {
            setViewModel((com.jallelin.activity.book_quiz.BookQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallelin.activity.book_quiz.BookQuizViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every property mask, so a new model forces all six LiveData to
            // be looked up and registered again.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding learn the variable changed before the rebind is
        // requested.
        notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case casts to the LiveData type registered in that slot. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingSeconds((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAllAnswered((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDecibel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelRecordState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelScoreBoxText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingSeconds(androidx.lifecycle.LiveData<java.lang.Long> ViewModelRemainingSeconds, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Any other fieldId is ignored, and
        // false reports that nothing was invalidated.
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllAnswered(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllAnswered, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDecibel(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDecibel, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRecordState, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScoreBoxText(androidx.lifecycle.LiveData<java.lang.String> ViewModelScoreBoxText, int fieldId) {
        // Same rule as the other handlers, here using bit 0x20 for the score box text.
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A change that arrives while the views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses a single instance even if setViewModel
        // runs meanwhile.
        com.jallelin.activity.book_quiz.BookQuizViewModel viewModel = this.viewModel;
        // These defaults stand when the model or a LiveData is null. The strings stay null and the
        // rest fall to 0 or false.
        java.lang.String viewModelScoreBoxTextValue = null;
        java.lang.String viewModelProfileImageUrlValue = null;
        boolean viewModelAllAnsweredValue = false;
        long viewModelRemainingSecondsValue = 0;
        int viewModelDecibelValue = 0;
        int viewModelRecordStateValue = 0;

        // 0xff covers all eight bits. Each inner test fires when its own bit, the model bit or the
        // refresh bit is set. Example: if only decibel changed, dirtyFlags is 0x08. Then 0x08 &
        // 0xc8 is nonzero while 0x08 & 0xc1 is 0, so only the decibel block and bindDecibel run.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.Long> viewModelRemainingSeconds = null;
                if (viewModel != null) {
                    viewModelRemainingSeconds = viewModel.getRemainingSeconds();
                }
                // Registering slot 0 makes this binding observe the current LiveData. Passing null
                // when the model is null drops the earlier registration for that slot.
                updateLiveDataRegistration(0, viewModelRemainingSeconds);
                // safeUnbox turns a missing LiveData or a null value into 0L.
                viewModelRemainingSecondsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemainingSeconds != null ? viewModelRemainingSeconds.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.String> viewModelProfileImageUrl = null;
                if (viewModel != null) {
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(1, viewModelProfileImageUrl);
                // A String needs no unboxing, so a null value passes straight through to
                // loadImageUrl.
                if (viewModelProfileImageUrl != null) {
                    viewModelProfileImageUrlValue = viewModelProfileImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Boolean> viewModelAllAnswered = null;
                if (viewModel != null) {
                    viewModelAllAnswered = viewModel.getAllAnswered();
                }
                updateLiveDataRegistration(2, viewModelAllAnswered);
                // A missing or null allAnswered value binds as false.
                viewModelAllAnsweredValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAllAnswered != null ? viewModelAllAnswered.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<java.lang.Integer> viewModelDecibel = null;
                if (viewModel != null) {
                    viewModelDecibel = viewModel.getDecibel();
                }
                updateLiveDataRegistration(3, viewModelDecibel);
                viewModelDecibelValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDecibel != null ? viewModelDecibel.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<java.lang.Integer> viewModelRecordState = null;
                if (viewModel != null) {
                    viewModelRecordState = viewModel.getRecordState();
                }
                updateLiveDataRegistration(4, viewModelRecordState);
                viewModelRecordStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordState != null ? viewModelRecordState.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<java.lang.String> viewModelScoreBoxText = null;
                if (viewModel != null) {
                    viewModelScoreBoxText = viewModel.getScoreBoxText();
                }
                updateLiveDataRegistration(5, viewModelScoreBoxText);
                if (viewModelScoreBoxText != null) {
                    viewModelScoreBoxTextValue = viewModelScoreBoxText.getValue();
                }
            }
        }
        // Each setter uses the same mask as its read above, so it runs only when the value was
        // read in this pass. Otherwise the default would overwrite the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            com.jallelin.utils.ImageBindings.loadImageUrl(this.imageView, viewModelProfileImageUrlValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Decibel and record state have separate bits, so a change to one does not resend the
            // other to the record button.
            com.jallelin.component.record.RecordButton.bindDecibel(this.record, viewModelDecibelValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            com.jallelin.component.record.RecordButton.bindRecordState(this.record, viewModelRecordStateValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.jallelin.component.ScoreBox.bindAnswered(this.scoreBox, viewModelAllAnsweredValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            com.jallelin.component.ScoreBox.bindText(this.scoreBox, viewModelScoreBoxTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The timer gets a primitive long, which is 0 when no value was available.
            com.jallelin.component.Timer.bindSecond(this.timer, viewModelRemainingSecondsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingSeconds.val
        flag 1 (0x2L): viewModel.profileImageUrl.val
        flag 2 (0x4L): viewModel.allAnswered.val
        flag 3 (0x8L): viewModel.decibel.val
        flag 4 (0x10L): viewModel.recordState.val
        flag 5 (0x20L): viewModel.scoreBoxText.val
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
