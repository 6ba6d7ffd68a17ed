/*
 * Binds a BookQuizViewModel to the card form of the quiz layout. It observes six LiveData
 * properties and forwards their values to an image view, a record button, a score box and a timer.
 * mDirtyFlags holds one bit per property plus a model bit (0x40) and a refresh bit (0x80). Every
 * change path only ORs in bits and requests a rebind. executeBindings reads the properties and
 * calls the setters whose masks match the bits it took. Id-bearing views, including the card view,
 * go to the superclass constructor.
 */
package com.jallelin.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class BookQuizCardBinding extends com.jallelin.activity.databinding.BookQuizBinding  {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids take slots 5 to 10, and card_view sits in slot 7. Slots 0 to 4 are the root, image,
     * record button, score box and timer.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.jallelin.activity.R.id.header, 5);
        viewsWithIds.put(com.jallelin.activity.R.id.header_frame, 6);
        viewsWithIds.put(com.jallelin.activity.R.id.card_view, 7);
        viewsWithIds.put(com.jallelin.activity.R.id.content_frame, 8);
        viewsWithIds.put(com.jallelin.activity.R.id.recycler_view, 9);
        viewsWithIds.put(com.jallelin.activity.R.id.content_layout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;

    public BookQuizCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10 and must stay above the largest slot in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private BookQuizCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed LiveData slots are declared, one per onFieldChange case. Unlike
        // BookQuizBinding2, slot 7 supplies a real CardView instead of null.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.jallelin.component.Header) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.jallelin.component.record.RecordButton) bindings[2]
            , (com.jallelin.component.ScoreBox) bindings[3]
            , (com.jallelin.component.Timer) bindings[4]
            );
        // The root and image stay private to this class. record, scoreBox and timer are superclass
        // fields that the call above has just assigned.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once a view is held in a field, its tag is reset to null.
        this.rootLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.record.setTag(null);
        this.scoreBox.setTag(null);
        this.timer.setTag(null);
        // Links the root view to this binding so later lookups on that root return this instance.
        setRootTag(root);
        // Schedules an initial pass, so the views receive default values (null, 0, false) before
        // any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and setter mask includes 0x80, so after this call the next pass
                // refreshes all six properties.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any invalidation until executeBindings resets the bits, and is checked
        // under the same monitor the writers hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled. Other ids return false and change nothing. A non-null value of
     * the wrong type fails the cast with ClassCastException.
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
            // Because 0x40 appears in all six masks, swapping the model re-fetches and
            // re-registers every LiveData of the new model.
            mDirtyFlags |= 0x40L;
        }
        // Informs property observers first, then asks for a rebind that applies the new model.
        notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case corresponds to a slot registered in executeBindings and casts the object back
        // to that slot's LiveData type. Other slots yield false.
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
        // Only BR._all marks the property dirty (bit 0x1) and returns true. Any narrower fieldId
        // is ignored.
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
        // Same handling with bit 0x20, so a new score box text reaches only the bindText call.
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
            // Copying and zeroing the bits together means an update that lands mid-pass raises new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps one model for the entire pass.
        com.jallelin.activity.book_quiz.BookQuizViewModel viewModel = this.viewModel;
        java.lang.String viewModelScoreBoxTextValue = null;
        java.lang.String viewModelProfileImageUrlValue = null;
        boolean viewModelAllAnsweredValue = false;
        long viewModelRemainingSecondsValue = 0;
        int viewModelDecibelValue = 0;
        int viewModelRecordStateValue = 0;

        // 0xff guards every read. A property block runs when its bit, 0x40 or 0x80 is set.
        // Example: a record-state change sets 0x10. Then 0x10 & 0xd0 is nonzero but 0x10 & 0xe0 is
        // 0, so only record state is reread and rebound.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.Long> viewModelRemainingSeconds = null;
                if (viewModel != null) {
                    viewModelRemainingSeconds = viewModel.getRemainingSeconds();
                }
                // Observes the current remainingSeconds LiveData in slot 0. A null argument, when
                // there is no model, removes whatever that slot observed before.
                updateLiveDataRegistration(0, viewModelRemainingSeconds);
                // safeUnbox maps a null LiveData or an unset value to 0L.
                viewModelRemainingSecondsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemainingSeconds != null ? viewModelRemainingSeconds.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.String> viewModelProfileImageUrl = null;
                if (viewModel != null) {
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                }
                updateLiveDataRegistration(1, viewModelProfileImageUrl);
                // String values skip unboxing, so loadImageUrl can receive null.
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
                // A null Boolean, or no LiveData at all, becomes false.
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
        // The setters use the same masks as the reads, so a setter never runs with an unread
        // default.
        if ((dirtyFlags & 0xc2L) != 0) {
            com.jallelin.utils.ImageBindings.loadImageUrl(this.imageView, viewModelProfileImageUrlValue);
        }
        // Decibel (0x08) and record state (0x10) are tracked apart, so the record button gets only
        // the value that changed.
        if ((dirtyFlags & 0xc8L) != 0) {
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
            // Passes a primitive long to the timer, which is 0 when no value is present.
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
