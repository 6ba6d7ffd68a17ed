/*
 * Binds the word_details variant that includes a header view and leaves the speak button with no
 * binding expression. Pending changes are kept as bits in mDirtyFlags: 0x1 for the count LiveData,
 * 0x2 for the state flow, 0x4 for the flag LiveData, 0x8 for loading, 0x10 for viewModel and 0x20
 * for a full refresh. Setters and observer callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits, recomputes only the values whose inputs changed,
 * and updates visibilities, the title's enabled state and, on a full refresh, the click listeners
 * that forward to the viewModel.
 */
package com.fenvalio.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.viewer.BR;
import com.fenvalio.viewer.generated.callback.IndexedClickListener;
import com.fenvalio.viewer.word.viewmodel.DetailWordViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class DetailWordBindingImpl extends DetailWordBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 9 to 14. The speak button and the header are among them, so
        // nothing here changes their state.
        sViewsWithIds.put(com.taldaro.viewer.R.id.speakButton, 9);
        sViewsWithIds.put(com.taldaro.viewer.R.id.headerLayout, 10);
        sViewsWithIds.put(com.taldaro.viewer.R.id.bottomDivider, 11);
        sViewsWithIds.put(com.taldaro.viewer.R.id.containerLayout, 12);
        sViewsWithIds.put(com.taldaro.viewer.R.id.subtitleText, 13);
        sViewsWithIds.put(com.taldaro.viewer.R.id.recyclerView, 14);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public DetailWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from root, one more slot than DetailWordBindingAltImpl
        // because the header view is mapped here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the other variant: the title is slot 3, the action button slot 2
        // and the footer slot 1. A count of 3 observable fields matches registration slots 0 to 2.
        super(bindingComponent, root, 3
            , (android.webkit.WebView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the layout tags used to find the bound views. The speak button is absent because
        // it was located by id, not by tag.
        this.webView.setTag(null);
        this.topDivider.setTag(null);
        this.titleText.setTag(null);
        this.leftRadio.setTag(null);
        this.rightRadio.setTag(null);
        this.statusText.setTag(null);
        this.actionBar.setTag(null);
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 3);
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback3 = new IndexedClickListener(this, 2);
        // Starts with the full-refresh bit, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 already lies in every input mask tested
                // during binding.
                this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains; executeBindings clears them at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, and changes nothing.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DetailWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Null is allowed and is unboxed to false during binding.
        this.loading = Loading;
        synchronized(this) {
            // 0x8 lies in mask 0x28, which updates only the title and footer here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DetailWordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new viewModel hits masks 0x31, 0x32 and 0x35, so every stream is re-read and its
            // observer moved.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to the registration calls in executeBindings; a true
        // result makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStateFlow((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFlag((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(LiveData<java.lang.Integer> Count, int fieldId) {
        // A change to anything but the whole value (BR._all) is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlow(StateFlow<java.lang.Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(LiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change during this pass is not lost but
        // waits for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep both variables fixed for the rest of the pass.
        java.lang.Boolean loading = this.loading;
        DetailWordViewModel viewModel = this.viewModel;
        boolean safeUnboxLoading = false;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        java.lang.Integer viewModelCountGetValue = null;
        int safeUnboxViewModelCount = 0;
        boolean viewModelCountIntegerZero = false;
        int viewModelCountIntegerZeroViewVISIBLEViewGONE = 0;
        boolean viewModelCountIntegerOne = false;
        StateFlow<java.lang.Boolean> viewModelStateFlow = null;
        java.lang.Boolean viewModelStateFlowGetValue = null;
        boolean safeUnboxViewModelStateFlowGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlag = null;
        java.lang.Boolean viewModelFlagGetValue = null;
        boolean safeUnboxViewModelFlagGetValue = false;
        boolean viewModelCountIntegerOneViewModelFlag = false;
        int flagViewVISIBLEViewGONE = 0;
        int flagViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x28L) != 0) {
            // read loading
            safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x28L) != 0) {
                if(safeUnboxLoading) {
                        // The branch bits written here stay in the local copy; only 0x800 is read
                        // again below.
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = ((safeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read loading ? View.GONE : View.VISIBLE
            loadingViewGONEViewVISIBLE = ((safeUnboxLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The flag and count reads share mask 0x35, while the state flow has its own mask 0x32, so
        // each stream's change re-reads only what it affects.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCount()
                    viewModelCount = viewModel.getCount();
                }
                // Moves observer slot 0 to the current count, or clears it when there is none. A
                // missing value counts as 0.
                updateLiveDataRegistration(0, viewModelCount);

                if (viewModelCount != null) {
                    // read viewModel.getCount().getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }
                safeUnboxViewModelCount = ViewDataBinding.safeUnbox(viewModelCountGetValue);

                // Example: count 0 shows the web view; count 3 or any nonzero value hides it.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.getCount().getValue() == 0
                    viewModelCountIntegerZero = (safeUnboxViewModelCount == 0);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelCountIntegerZero) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read viewModel.getCount().getValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelCountIntegerZeroViewVISIBLEViewGONE = ((viewModelCountIntegerZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // read viewModel.getCount().getValue() == 1
                viewModelCountIntegerOne = (safeUnboxViewModelCount == 1);
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewModelCountIntegerOne) {
                            // Set only when count is 1; the flag block below runs only under this
                            // bit.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStateFlow()
                    viewModelStateFlow = viewModel.getStateFlow();
                }
                // Observes the state flow in slot 1; a missing flow or value becomes false.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStateFlow);
                if (viewModelStateFlow != null) {
                    // read viewModel.getStateFlow().getValue()
                    viewModelStateFlowGetValue = viewModelStateFlow.getValue();
                }
                safeUnboxViewModelStateFlowGetValue = ViewDataBinding.safeUnbox(viewModelStateFlowGetValue);
            }
        }
        // The flag is fetched and observed only when count equals 1, so its value matters only
        // then.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.getFlag()
                viewModelFlag = viewModel.getFlag();
            }
            updateLiveDataRegistration(2, viewModelFlag);

            if (viewModelFlag != null) {
                // read viewModel.getFlag().getValue()
                viewModelFlagGetValue = viewModelFlag.getValue();
            }
            safeUnboxViewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlagGetValue);
        }
        // Combines count and flag: true only for count 1 with flag true. That case hides
        // statusText and shows actionBar; every other case does the opposite.
        if ((dirtyFlags & 0x35L) != 0) {
            // read viewModel.getCount().getValue() == 1 ? viewModel.getFlag().getValue() : false
            viewModelCountIntegerOneViewModelFlag = ((viewModelCountIntegerOne) ? (safeUnboxViewModelFlagGetValue) : (false));
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelCountIntegerOneViewModelFlag) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            flagViewVISIBLEViewGONE = ((viewModelCountIntegerOneViewModelFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            flagViewGONEViewVISIBLE = ((viewModelCountIntegerOneViewModelFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each view update uses the same mask that computed its value, leaving views with
        // unchanged inputs untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.webView.setVisibility(viewModelCountIntegerZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // loading true shows the title and hides the footer; the footer must be a FrameLayout
            // in this variant for the cast to hold.
            this.titleText.setVisibility(loadingViewVISIBLEViewGONE);
            ((FrameLayout) this.footerLayout).setVisibility(loadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null viewModel or state value leaves the title disabled.
            this.titleText.setEnabled(safeUnboxViewModelStateFlowGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Net effect matches the other variant: the left radio gets id 2, the right radio id 3
            // and the action button id 1.
            this.leftRadio.setOnClickListener(mCallback3);
            this.rightRadio.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // statusText and actionBar always take opposite visibilities from the one combined
            // value.
            this.statusText.setVisibility(flagViewGONEViewVISIBLE);
            this.actionBar.setVisibility(flagViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no viewModel set does nothing. Otherwise, id 1 calls listen(), and ids 2
        // and 3 call changeTrans with 0 and 1.
        boolean viewModelNonNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DetailWordViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelNonNull = viewModel != null;
                // viewModel.listen()
                if (viewModelNonNull) {
                    viewModel.listen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DetailWordViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelNonNull = viewModel != null;
                // viewModel.changeTrans(0)
                if (viewModelNonNull) {
                    viewModel.changeTrans(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DetailWordViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelNonNull = viewModel != null;
                // viewModel.changeTrans(1)
                if (viewModelNonNull) {
                    viewModel.changeTrans(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
