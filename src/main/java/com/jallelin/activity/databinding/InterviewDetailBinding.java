/*
 * Keeps the interview screen's views in step with an InterviewCharacterViewModel and its five
 * watched LiveData sources. Setting the view model, or a change in any watched source, raises a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the object lock and re-reads only the sources whose masks match. It re-registers each source it
 * reads under its local field id, then writes the values into the book cover, book title, profile
 * avatar, profile name and record button. Reads all finish before any view is written.
 */
package com.jallelin.activity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a view model to the interview layout. Dirty bits: 0x1 selected character, 0x2 its name, 0x4
 * activity detail, 0x8 decibel, 0x10 record state, 0x20 view model, 0x40 full rebind from
 * invalidateAll. Each watched source owns one bit, and that bit matches its local field id (0–4) in
 * onFieldChange and updateLiveDataRegistration.
 */
public class InterviewDetailBinding extends com.jallelin.activity.databinding.InterviewChatBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6–10 of the bindings array; slot 0 is the root and slots 1–5 are the
     * views that binding expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallelin.activity.R.id.header, 6);
        sViewsWithIds.put(com.jallelin.activity.R.id.chat_context, 7);
        sViewsWithIds.put(com.jallelin.activity.R.id.chat_timeline, 8);
        sViewsWithIds.put(com.jallelin.activity.R.id.footer, 9);
        sViewsWithIds.put(com.jallelin.activity.R.id.hint_trigger, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    
    /**
     * mapBindings fills an 11-slot array, one slot for each index 0–10 used by the private
     * constructor.
     */
    public InterviewDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type; a layout whose views do not match these types fails here
     * with a ClassCastException.
     */
    private InterviewDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of watched sources, one for each case 0–4 in onFieldChange, so a new
        // source means raising this count. Views must follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.jallelin.component.Header) bindings[6]
            , (com.jallelin.component.AssistButton) bindings[10]
            , (com.jallelin.component.record.RecordButton) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.chatContextBookCover.setTag(null);
        this.chatContextBookTitle.setTag(null);
        this.chatContextProfileAvatar.setTag(null);
        this.chatContextProfileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.record.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Raising 0x40 makes the first pass bind every view, because every mask in executeBindings
        // includes 0x40.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Any pending bits are replaced by 0x40, which every
            // mask in executeBindings still matches, so no view is skipped.
            mDirtyFlags = 0x40L;
        }
        // Only asks for a pass; the views change when executeBindings runs, not here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the initial -1 before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value
        // of another class fails the cast with a ClassCastException.
        if (com.jallelin.activity.BR.viewModel == variableId) {
            setViewModel((com.jallelin.activity.interview.InterviewCharacterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallelin.activity.interview.InterviewCharacterViewModel ViewModel) {
        // The field is written before the bit is raised, so a pass that sees 0x20 reads the new
        // view model. A null view model makes every read null, so text and image values become
        // null and the record values 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(com.jallelin.activity.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the first argument of the matching updateLiveDataRegistration
        // call in executeBindings. A mismatch would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedCharacter((androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.Character>) object, fieldId);
            case 1 :
                return onChangeSelectedCharacterName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityDetail((androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.InterviewCharacter>) object, fieldId);
            case 3 :
                return onChangeDecibel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeRecordState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Any id outside 0–4 marks nothing and reports no change.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. For example, a new value posted to the selected
     * character LiveData raises 0x1, and the next pass reloads only the avatar.
     */
    private boolean onChangeSelectedCharacter(androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.Character> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedCharacterName(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == com.jallelin.activity.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDetail(androidx.lifecycle.LiveData<com.jallelin.activity.interview.model.InterviewCharacter> object, int fieldId) {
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
        // The snapshot and reset happen together under the lock, so a change that lands during
        // this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unboxed ints default to 0 and are only overwritten when their block runs.
        int androidxDatabindingViewDataBindingSafeUnboxRecordStateGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxDecibelGet = 0;
        com.jallelin.activity.interview.model.Character selectedCharacterGet = null;
        java.lang.String selectedCharacterNameGet = null;
        com.jallelin.activity.interview.model.InterviewCharacter activityDetailGet = null;
        LiveData<com.jallelin.activity.interview.model.InterviewCharacter> activityDetail = null;
        java.lang.Integer recordStateGet = null;
        LiveData<java.lang.Integer> recordState = null;
        java.lang.Integer decibelGet = null;
        LiveData<java.lang.Integer> decibel = null;
        LiveData<com.jallelin.activity.interview.model.Character> selectedCharacter = null;
        com.jallelin.model.Book activityDetailGetBook = null;
        java.lang.String activityDetailGetBookGetTitle = null;
        java.lang.String selectedCharacterProfileImage = null;
        com.jallelin.activity.interview.InterviewCharacterViewModel viewModel = this.viewModel;
        java.lang.String activityDetailGetCoverImage = null;
        LiveData<java.lang.String> selectedCharacterName = null;

        // 0x64 is 0x40 | 0x20 | 0x4, so a full rebind, a new view model or a new activity detail
        // all enter. For example, dirty 0x4 gives 0x4 & 0x64 = 0x4, while dirty 0x8 gives 0.
        if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.getActivityDetail()
                activityDetail = viewModel.getActivityDetail();
            }
            // Runs even when activityDetail is null; registering null drops the earlier
            // registration, so a replaced view model's LiveData stops marking this binding.
            updateLiveDataRegistration(2, activityDetail);


            if (activityDetail != null) {
                // read viewModel.getActivityDetail().getValue()
                activityDetailGet = activityDetail.getValue();
            }


            // A null detail or a null book leaves the cover URL and title null, and those nulls
            // are still passed to the image loader and the text setter.
            if (activityDetailGet != null) {
                // read viewModel.getActivityDetail().getValue().getCoverImage()
                activityDetailGetCoverImage = activityDetailGet.getCoverImage();
                // read viewModel.getActivityDetail().getValue().getBook()
                activityDetailGetBook = activityDetailGet.getBook();
            }


            if (activityDetailGetBook != null) {
                // read viewModel.getActivityDetail().getValue().getBook().getTitle()
                activityDetailGetBookGetTitle = activityDetailGetBook.getTitle();
            }
        }
        // 0x62 matches a name change plus the rebind and view model bits.
        if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSelectedCharacterName()
                selectedCharacterName = viewModel.getSelectedCharacterName();
            }
            updateLiveDataRegistration(1, selectedCharacterName);


            if (selectedCharacterName != null) {
                // read viewModel.getSelectedCharacterName().getValue()
                selectedCharacterNameGet = selectedCharacterName.getValue();
            }
        }
        // 0x61 matches a selected character change plus the rebind and view model bits.
        if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSelectedCharacter()
                selectedCharacter = viewModel.getSelectedCharacter();
            }
            updateLiveDataRegistration(0, selectedCharacter);


            if (selectedCharacter != null) {
                // read viewModel.getSelectedCharacter().getValue()
                selectedCharacterGet = selectedCharacter.getValue();
            }


            if (selectedCharacterGet != null) {
                // read viewModel.getSelectedCharacter().getValue().getProfileImage()
                selectedCharacterProfileImage = selectedCharacterGet.getProfileImage();
            }
        }
        // 0x68 matches a decibel change plus the rebind and view model bits.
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


            // safeUnbox turns a null Integer into 0, so an unset decibel binds as 0.
            androidxDatabindingViewDataBindingSafeUnboxDecibelGet = ViewDataBinding.safeUnbox(decibelGet);
        }
        // 0x70 matches a record state change plus the rebind and view model bits.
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
        // Each write block uses the same mask as the read block that filled its value, so a view
        // is only written in a pass that computed that value.
        if ((dirtyFlags & 0x64L) != 0) {

            com.jallelin.utils.ImageBindings.loadImageUrl(this.chatContextBookCover, activityDetailGetCoverImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatContextBookTitle, activityDetailGetBookGetTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The profile image is loaded through the rounded variant, unlike the book cover.
            com.jallelin.utils.ImageBindings.loadRoundedImageUrl(this.chatContextProfileAvatar, selectedCharacterProfileImage);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatContextProfileName, selectedCharacterNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Decibel and record state go to the same record button through two separate setters,
            // so either can change without the other.
            com.jallelin.component.record.RecordButton.bindDecibel(this.record, androidxDatabindingViewDataBindingSafeUnboxDecibelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallelin.component.record.RecordButton.bindRecordState(this.record, androidxDatabindingViewDataBindingSafeUnboxRecordStateGet);
        }
    }
}
