/*
 * Keeps the review quiz screen in step with a ReviewQuizViewModel: a StateFlow of correct answers,
 * plus LiveData for the quiz, the all-answered flag, the decibel level and the record state. Each
 * change raises a bit in mDirtyFlags. executeBindings snapshots and clears those bits, re-reads
 * and re-registers each source whose mask matches, then writes the score text and answered state
 * to the score box and the decibel and record state to the record button. The score text depends
 * on two sources, so its block runs when either of their bits is set.
 */
package com.jallelin.activity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 correct answer count, 0x2 review quiz, 0x4 all answered, 0x8 decibel, 0x10
 * record state, 0x20 view model, 0x40 full rebind from invalidateAll.
 */
public class ReviewQuizBindingImpl extends com.jallelin.activity.databinding.ReviewQuizBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, slots 1 and 2 the record button and score box, and slots 3–5 the
        // views listed here, for 6 slots in all.
        sViewsWithIds.put(com.jallelin.activity.R.id.header, 3);
        sViewsWithIds.put(com.jallelin.activity.R.id.chat_timeline, 4);
        sViewsWithIds.put(com.jallelin.activity.R.id.footer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private  long mDirtyFlags = -1L;
    
    public ReviewQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, one for each index 0–5 read by the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReviewQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 watched sources, matching onFieldChange cases 0–4. Binding indices go in superclass
        // parameter order: 4, 5, 3, 1, 2.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.jallelin.component.Header) bindings[3]
            , (com.jallelin.component.record.RecordButton) bindings[1]
            , (com.jallelin.component.ScoreBox) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the two bound views.
        this.record.setTag(null);
        this.scoreBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, and every mask in executeBindings includes 0x40, so the
            // next pass binds every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value of another class
        // fails the cast.
        if (com.jallelin.activity.BR.viewModel == variableId) {
            setViewModel((com.jallelin.activity.review_quiz.ReviewQuizViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallelin.activity.review_quiz.ReviewQuizViewModel ViewModel) {
        // The field is set before bit 0x20, so the pass that sees the bit reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is a kotlinx flow, not LiveData. In executeBindings it is registered
                // through ViewDataBindingKtx.updateStateFlowRegistration instead of
                // updateLiveDataRegistration, and it is read with StateFlow.getValue().
                return onChangeCorrectAnswerCount((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeReviewQuiz((androidx.lifecycle.LiveData<com.jallelin.activity.review_quiz.model.ReviewQuiz>) object, fieldId);
            case 2 :
                return onChangeAllAnswered((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDecibel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeRecordState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0–4 report no change.
        return false;
    }
    /**
     * Only a whole-value change (BR._all) raises 0x1; any other field id returns false.
     */
    private boolean onChangeCorrectAnswerCount(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewQuiz(androidx.lifecycle.LiveData<com.jallelin.activity.review_quiz.model.ReviewQuiz> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllAnswered(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDecibel(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordState(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share the lock, so a change arriving mid-pass is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxRecordStateGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDecibelGet = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> correctAnswerCount = null;
        java.lang.String scoreResultText = null;
        com.jallelin.activity.review_quiz.model.ReviewQuiz reviewQuizGet = null;
        LiveData<java.lang.Integer> decibel = null;
        LiveData<java.lang.Integer> recordState = null;
        java.lang.Integer decibelGet = null;
        LiveData<com.jallelin.activity.review_quiz.model.ReviewQuiz> reviewQuiz = null;
        int reviewQuizGetTotalQuizCount = 0;
        LiveData<java.lang.Boolean> allAnswered = null;
        com.jallelin.activity.review_quiz.ReviewQuizViewModel viewModel = this.mViewModel;
        java.lang.Integer recordStateGet = null;
        java.lang.Boolean allAnsweredGet = null;
        java.lang.Integer correctAnswerCountGet = null;
        boolean dataBindingSafeUnboxAllAnsweredGet = false;

        // 0x63 is 0x40 | 0x20 | 0x2 | 0x1. For example, if only the correct count changed (dirty
        // 0x1), then 0x1 & 0x63 is nonzero, and both the count and the quiz are re-read to rebuild
        // the score text.
        if ((dirtyFlags & 0x63L) != 0) {

            if (viewModel != null) {
                // read viewModel.getCorrectAnswerCount()
                correctAnswerCount = viewModel.getCorrectAnswerCount();
                // read viewModel.getReviewQuiz()
                reviewQuiz = viewModel.getReviewQuiz();
            }
            // A null flow, as when there is no view model, drops the earlier registration for
            // field 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, correctAnswerCount);
            updateLiveDataRegistration(1, reviewQuiz);


            if (correctAnswerCount != null) {
                // read viewModel.getCorrectAnswerCount().getValue()
                correctAnswerCountGet = correctAnswerCount.getValue();
            }
            if (reviewQuiz != null) {
                // read viewModel.getReviewQuiz().getValue()
                reviewQuizGet = reviewQuiz.getValue();
            }


            // A null quiz leaves the total at 0.
            if (reviewQuizGet != null) {
                // read viewModel.getReviewQuiz().getValue().getTotalQuizCount()
                reviewQuizGetTotalQuizCount = reviewQuizGet.getTotalQuizCount();
            }


            // read scoreBox.getResources()
            android.content.res.Resources scoreBoxGetResources = scoreBox.getResources();
            // score text from the correct answer count and the total quiz count
            scoreResultText = scoreBoxGetResources.getString(com.jallelin.activity.R.string.score_box_score_result,
            correctAnswerCountGet, reviewQuizGetTotalQuizCount);
        }
        // 0x64 matches an all-answered change plus the rebind and view model bits.
        if ((dirtyFlags & 0x64L) != 0) {

            if (viewModel != null) {
                // read viewModel.getAllAnswered()
                allAnswered = viewModel.getAllAnswered();
            }
            updateLiveDataRegistration(2, allAnswered);


            if (allAnswered != null) {
                // read viewModel.getAllAnswered().getValue()
                allAnsweredGet = allAnswered.getValue();
            }


            // safeUnbox maps a null Boolean to false, so the score box reads as not answered until
            // a value arrives.
            dataBindingSafeUnboxAllAnsweredGet = ViewDataBinding.safeUnbox(allAnsweredGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
                // read viewModel.getDecibel()
                decibel = viewModel.getDecibel();
            }
            updateLiveDataRegistration(3, decibel);


            if (decibel != null) {
                // read viewModel.getDecibel().getValue()
                decibelGet = decibel.getValue();
            }


            // A null decibel binds as 0.
            androidxDatabindingViewDataBindingSafeUnboxDecibelGet = ViewDataBinding.safeUnbox(decibelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            if (viewModel != null) {
                // read viewModel.getRecordState()
                recordState = viewModel.getRecordState();
            }
            updateLiveDataRegistration(4, recordState);


            if (recordState != null) {
                // read viewModel.getRecordState().getValue()
                recordStateGet = recordState.getValue();
            }


            // A null record state binds as 0.
            androidxDatabindingViewDataBindingSafeUnboxRecordStateGet = ViewDataBinding.safeUnbox(recordStateGet);
        }
        // All reads are done before any write; each write uses the same mask as the read block
        // that filled its value.
        if ((dirtyFlags & 0x68L) != 0) {

            com.jallelin.component.record.RecordButton.bindDecibel(this.record, androidxDatabindingViewDataBindingSafeUnboxDecibelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallelin.component.record.RecordButton.bindRecordState(this.record, androidxDatabindingViewDataBindingSafeUnboxRecordStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs in the same passes as the all-answered read, so it never gets the false default
            // from a pass that skipped that read.
            com.jallelin.component.ScoreBox.bindAnswered(this.scoreBox, dataBindingSafeUnboxAllAnsweredGet);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Shares mask 0x63 with the read block, so the text is never rebuilt from the null
            // default.
            com.jallelin.component.ScoreBox.bindText(this.scoreBox, scoreResultText);
        }
    }
}
