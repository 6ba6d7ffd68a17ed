/*
 * Connects the delete-read-history dialog's five check boxes to a DeleteReadHistoryViewModel in
 * both directions. Each box's checked state follows a MutableLiveData<Boolean> of the view model,
 * and a change the user makes is written back by an InverseBindingListener. Taps also go through
 * numbered click callbacks into onClick, which calls the view model. A new view model or a changed
 * LiveData sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits and updates only the views whose inputs changed.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel;
import com.fenvalio.util.ImageBindingAdapter;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.control.SpindleCheckBox;
import com.taldaro.orc.R;

public class DeleteReadHistoryBinding extends DeleteReadHistoryDialogBinding implements com.taldaro.orc.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and get the fixed slots 6 and 7 of
        // the bindings array; slots 0 to 5 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_back, 6);
        sViewsWithIds.put(R.id.delete_submit, 7);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Fires when selectAllCheckBox's checked state changes, once executeBindings has attached it.
     * It copies the new state into viewModel.getSelectAll(). With a null view model or a null
     * LiveData nothing is recorded.
     */
    private InverseBindingListener selectAllCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of selectAllCheckBox back to viewModel.getSelectAll()
            boolean callbackArg_0 = selectAllCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getSelectAll()
            MutableLiveData<java.lang.Boolean> viewModelSelectAll = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSelectAll() != null
            boolean viewModelSelectAllJavaLangObjectNull = false;
            // viewModel
            DeleteReadHistoryViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSelectAll = viewModel.getSelectAll();

                viewModelSelectAllJavaLangObjectNull = (viewModelSelectAll) != (null);
                if (viewModelSelectAllJavaLangObjectNull) {

                    // Writing the LiveData notifies the observer in slot 0, which sets bit 0x1 and
                    // schedules a pass that sets the box to this same value.
                    viewModelSelectAll.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The boxes are not paired with LiveData in screen order: the first box writes getAnswer(),
     * the second getLastPage(), the third getPen() and the fourth getRecording().
     */
    private InverseBindingListener selectFirstCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of selectFirstCheckBox back to viewModel.getAnswer()
            boolean callbackArg_0 = selectFirstCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getAnswer()
            MutableLiveData<java.lang.Boolean> viewModelAnswer = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAnswer() != null
            boolean viewModelAnswerJavaLangObjectNull = false;
            // viewModel
            DeleteReadHistoryViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelAnswer = viewModel.getAnswer();

                viewModelAnswerJavaLangObjectNull = (viewModelAnswer) != (null);
                if (viewModelAnswerJavaLangObjectNull) {




                    viewModelAnswer.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The value lands in slot 4, so the observer sets bit 0x10 and the next pass rechecks only
     * this box.
     */
    private InverseBindingListener selectSecondCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of selectSecondCheckBox back to viewModel.getLastPage()
            boolean callbackArg_0 = selectSecondCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getLastPage()
            MutableLiveData<java.lang.Boolean> viewModelLastPage = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLastPage() != null
            boolean viewModelLastPageJavaLangObjectNull = false;
            // viewModel
            DeleteReadHistoryViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLastPage = viewModel.getLastPage();

                viewModelLastPageJavaLangObjectNull = (viewModelLastPage) != (null);
                if (viewModelLastPageJavaLangObjectNull) {

                    viewModelLastPage.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The value lands in slot 2, so the observer sets bit 0x4.
     */
    private InverseBindingListener selectThirdCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of selectThirdCheckBox back to viewModel.getPen()
            boolean callbackArg_0 = selectThirdCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getPen()
            MutableLiveData<java.lang.Boolean> viewModelPen = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPen() != null
            boolean viewModelPenJavaLangObjectNull = false;
            // viewModel
            DeleteReadHistoryViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPen = viewModel.getPen();

                viewModelPenJavaLangObjectNull = (viewModelPen) != (null);
                if (viewModelPenJavaLangObjectNull) {

                    viewModelPen.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The value lands in slot 1, so the observer sets bit 0x2.
     */
    private InverseBindingListener selectFourthCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of selectFourthCheckBox back to viewModel.getRecording()
            boolean callbackArg_0 = selectFourthCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getRecording()
            MutableLiveData<java.lang.Boolean> viewModelRecording = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getRecording() != null
            boolean viewModelRecordingJavaLangObjectNull = false;
            // viewModel
            DeleteReadHistoryViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRecording = viewModel.getRecording();

                viewModelRecordingJavaLangObjectNull = (viewModelRecording) != (null);
                if (viewModelRecordingJavaLangObjectNull) {

                    viewModelRecording.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40
     * before any binding pass. It is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns an 8-entry array: the tagged views at 0 to 5
     * and the id-mapped views at 6 and 7.
     */
    public DeleteReadHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeleteReadHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the LiveData indices 0 to 4 used in
        // executeBindings. Each array entry is cast to the type the parent constructor expects at
        // that position, so reordering either side breaks the casts or swaps fields.
        super(bindingComponent, root, 5
            , (SpindleCheckBox) bindings[1]
            , (SpindleCheckBox) bindings[4]
            , (ImageButton) bindings[6]
            , (SpindleCheckBox) bindings[2]
            , (SpindleCheckBox) bindings[3]
            , (LinearLayout) bindings[0]
            , (SpindleCheckBox) bindings[5]
            , (SpindleButton) bindings[7]
            );
        // The tags were needed only by mapBindings to find the views; they are cleared once the
        // views sit in the array.
        this.selectAllCheckBox.setTag(null);
        this.selectFirstCheckBox.setTag(null);
        this.selectSecondCheckBox.setTag(null);
        this.selectThirdCheckBox.setTag(null);
        this.deleteReadHistoryLayout.setTag(null);
        this.selectFourthCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.taldaro.orc.generated.callback.ClickCallback(this, 2);
        // Each ClickCallback passes its number to onClick. executeBindings attaches 1 to the
        // select-all box, 4 to the first, 2 to the second, 3 to the third and 5 to the fourth box.
        mCallback3 = new com.taldaro.orc.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.taldaro.orc.generated.callback.ClickCallback(this, 4);
        mCallback5 = new com.taldaro.orc.generated.callback.ClickCallback(this, 5);
        mCallback1 = new com.taldaro.orc.generated.callback.ClickCallback(this, 1);
        // Sets the invalidate-all bit, so the first binding pass attaches every listener and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x40 alone is part of every mask in
            // executeBindings and makes each of them match.
            mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is this layout's id for the view model, the same id sent to notifyPropertyChanged; any
        // other id leaves the binding untouched and returns false.
        if (9 == variableId) {
            setViewModel((DeleteReadHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeleteReadHistoryViewModel ViewModel) {
        // Only the reference changes here. The LiveData registrations move to the new view model's
        // objects in the next executeBindings, because 0x20 is part of every LiveData mask there.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 selectAll, 1 recording,
        // 2 pen, 3 answer, 4 lastPage.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAll((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecording((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPen((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAnswer((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLastPage((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSelectAll(MutableLiveData<java.lang.Boolean> ViewModelSelectAll, int fieldId) {
        // fieldId 0 is what the LiveData observer reports for a new value. Returning true makes
        // ViewDataBinding schedule a rebind, and bit 0x1 makes that pass recheck
        // selectAllCheckBox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecording(MutableLiveData<java.lang.Boolean> ViewModelRecording, int fieldId) {
        // Bit 0x2 makes the next pass re-read getRecording() and recheck selectFourthCheckBox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPen(MutableLiveData<java.lang.Boolean> ViewModelPen, int fieldId) {
        // Bit 0x4 drives selectThirdCheckBox's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswer(MutableLiveData<java.lang.Boolean> ViewModelAnswer, int fieldId) {
        // Bit 0x8 drives selectFirstCheckBox's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastPage(MutableLiveData<java.lang.Boolean> ViewModelLastPage, int fieldId) {
        // Bit 0x10 drives selectSecondCheckBox's checked state.
        if (fieldId == 0) {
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
        // The bits are copied and zeroed under the lock before any view is touched. A change that
        // arrives during this pass sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteReadHistoryViewModel viewModel = mViewModel;
        boolean viewModelDrawingRemovable;
        boolean viewModelRecordingRemovable;
        boolean viewModelPenGetValue;
        boolean viewModelAnswerGetValue;
        boolean viewModelLastPageGetValue;
        boolean viewModelSelectAllGetValue;
        boolean viewModelRecordingGetValue;

        // 0x7f covers all seven flags. When none is set, every value falls back to false, but no
        // setter below runs, since each setter's mask lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means invalidate-all, a new view model or a changed selectAll. Example: if only
            // the recording LiveData changed, dirtyFlags is 0x2. This test fails and 0x62 passes,
            // so only getRecording() is re-read and only selectFourthCheckBox is rechecked.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<java.lang.Boolean> viewModelSelectAll = null;
                if (viewModel != null) {
                    // read viewModel.getSelectAll()
                    viewModelSelectAll = viewModel.getSelectAll();
                }
                // Observes the LiveData in slot 0 through the binding's lifecycle owner. Passing
                // null drops the earlier registration, and without a lifecycle owner set on the
                // binding no observer is added at all.
                updateLiveDataRegistration(0, viewModelSelectAll);
                // read viewModel.getSelectAll().getValue()
                viewModelSelectAllGetValue = ViewDataBinding.safeUnbox(viewModelSelectAll != null ? viewModelSelectAll.getValue() : null);
            }
            else {
                // This false is never applied, because the setChecked for selectAllCheckBox is
                // guarded by the same 0x61 mask.
                viewModelSelectAllGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<java.lang.Boolean> viewModelRecording = null;
                if (viewModel != null) {
                    // read viewModel.getRecording()
                    viewModelRecording = viewModel.getRecording();
                }
                updateLiveDataRegistration(1, viewModelRecording);
                // read viewModel.getRecording().getValue()
                viewModelRecordingGetValue = ViewDataBinding.safeUnbox(viewModelRecording != null ? viewModelRecording.getValue() : null);
            }
            else {
                viewModelRecordingGetValue = false;
            }
            // Drawing and recording removability come from plain getters, not LiveData. They are
            // re-read only on invalidate-all or a new view model, so a later change inside the
            // view model shows up only after one of those.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.getDrawingRemovable() and viewModel.getRecordingRemovable()
                viewModelDrawingRemovable = viewModel.getDrawingRemovable();
                viewModelRecordingRemovable = viewModel.getRecordingRemovable();
            }
            else {
                viewModelDrawingRemovable = false;
                viewModelRecordingRemovable = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<java.lang.Boolean> viewModelPen = null;
                if (viewModel != null) {
                    // read viewModel.getPen()
                    viewModelPen = viewModel.getPen();
                }
                updateLiveDataRegistration(2, viewModelPen);
                // read viewModel.getPen().getValue()
                viewModelPenGetValue = ViewDataBinding.safeUnbox(viewModelPen != null ? viewModelPen.getValue() : null);
            }
            else {
                viewModelPenGetValue = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.Boolean> viewModelAnswer = null;
                if (viewModel != null) {
                    // read viewModel.getAnswer()
                    viewModelAnswer = viewModel.getAnswer();
                }
                updateLiveDataRegistration(3, viewModelAnswer);
                // read viewModel.getAnswer().getValue()
                viewModelAnswerGetValue = ViewDataBinding.safeUnbox(viewModelAnswer != null ? viewModelAnswer.getValue() : null);
            }
            else {
                viewModelAnswerGetValue = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<java.lang.Boolean> viewModelLastPage = null;
                if (viewModel != null) {
                    // read viewModel.getLastPage()
                    viewModelLastPage = viewModel.getLastPage();
                }
                updateLiveDataRegistration(4, viewModelLastPage);
                // read viewModel.getLastPage().getValue()
                viewModelLastPageGetValue = ViewDataBinding.safeUnbox(viewModelLastPage != null ? viewModelLastPage.getValue() : null);
            }
            else {
                viewModelLastPageGetValue = false;
            }
        }
        else {
            viewModelLastPageGetValue = false;
            viewModelRecordingGetValue = false;
            viewModelAnswerGetValue = false;
            viewModelSelectAllGetValue = false;
            viewModelPenGetValue = false;
            viewModelDrawingRemovable = false;
            viewModelRecordingRemovable = false;
        }

        // Each setter below uses the same mask as the read that produced its value, so a default
        // false from a skipped read is never written.
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, viewModelSelectAllGetValue);
        }
        // Listeners are attached only on invalidate-all, which the constructor sets, and are not
        // reattached for a new view model. The inverse listeners and onClick read mViewModel each
        // time they run, so they still follow a replaced view model.
        if ((dirtyFlags & 0x40L) != 0) {
            this.selectAllCheckBox.setOnClickListener(mCallback1);
            // setListeners installs a checked-change listener that calls the inverse listener;
            // null means no further OnCheckedChangeListener is forwarded.
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, null, selectAllCheckBoxandroidCheckedAttrChanged);
            this.selectFirstCheckBox.setOnClickListener(mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.selectFirstCheckBox, null, selectFirstCheckBoxandroidCheckedAttrChanged);
            this.selectSecondCheckBox.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.selectSecondCheckBox, null, selectSecondCheckBoxandroidCheckedAttrChanged);
            this.selectThirdCheckBox.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners(this.selectThirdCheckBox, null, selectThirdCheckBoxandroidCheckedAttrChanged);
            this.selectFourthCheckBox.setOnClickListener(mCallback5);
            CompoundButtonBindingAdapter.setListeners(this.selectFourthCheckBox, null, selectFourthCheckBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectFirstCheckBox, viewModelAnswerGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectSecondCheckBox, viewModelLastPageGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectThirdCheckBox, viewModelPenGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Only the third and fourth boxes can be hidden. Their visibility comes from
            // getDrawingRemovable() and getRecordingRemovable(), converted by
            // ImageBindingAdapter.toVisibility.
            this.selectThirdCheckBox.setVisibility(ImageBindingAdapter.toVisibility(viewModelDrawingRemovable));
            this.selectFourthCheckBox.setVisibility(ImageBindingAdapter.toVisibility(viewModelRecordingRemovable));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectFourthCheckBox, viewModelRecordingGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A tap on a CompoundButton toggles it before its click listener runs, so the inverse
        // listener has already stored the new state when this is called. Case 1, the select-all
        // box, calls onSelectAllClicked; cases 2 to 5, the four other boxes, all call
        // refreshSelectAll.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectAllClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshSelectAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshSelectAll();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshSelectAll();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.fenvalio.bookshelf.viewmodel.DeleteReadHistoryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshSelectAll();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getSelectAll()
        flag 1 (0x2L): viewModel.getRecording()
        flag 2 (0x4L): viewModel.getPen()
        flag 3 (0x8L): viewModel.getAnswer()
        flag 4 (0x10L): viewModel.getLastPage()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
