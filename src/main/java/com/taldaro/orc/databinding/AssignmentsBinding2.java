/*
 * Binds the assignments screen to an AssignmentsViewModel. It shows either the recycler or an
 * empty-state title, depending on whether the filtered assignment list has items, and it keeps the
 * tab group's checked button in step with the selectedTab LiveData. Tab changes go back to the
 * view model twice: as a selectTab call and as a two-way write into selectedTab. Each change
 * source sets its own bit in dirtyFlags: setViewModel, the LiveData observer (local field 0) and
 * the StateFlow observer (local field 1). executeBindings then snapshots and clears those bits and
 * updates only the views they affect.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.assignment.viewmodel.AssignmentsViewModel;
import com.fenvalio.model.assignment.Assignment;
import com.fenvalio.util.ImageBindingAdapter;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.tab.SpindleFullWidthTab;
import com.taldaro.components.tab.SpindleFullWidthTabGroup;
import com.taldaro.orc.R;
import com.taldaro.orc.generated.callback.CheckedChangeCallback;

import java.util.List;

public class AssignmentsBinding2 extends AssignmentsBinding implements CheckedChangeCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final RadioGroup.OnCheckedChangeListener checkedListener;
    private androidx.databinding.InverseBindingListener checkedChangedListener;
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        // Views that have ids but no binding expression are found by id: app bar in slot 4, the
        // two tabs in slots 5 and 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.assignment_app_bar, 4);
        viewsWithIds.put(R.id.assignment_tab_ongoing, 5);
        viewsWithIds.put(R.id.assignment_tab_expired, 6);
    }

    public AssignmentsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root layout, 1 tab group, 2 recycler, 3 title, 4 app bar, 5 ongoing tab,
        // 6 expired tab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private AssignmentsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields are reserved: index 0 observes selectedTab and index 1 observes the
        // filtered assignments StateFlow, matching the ids switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBar) bindings[4]
            , (RecyclerView) bindings[2]
            , (SpindleText) bindings[3]
            , (SpindleFullWidthTab) bindings[6]
            , (SpindleFullWidthTab) bindings[5]
            , (SpindleFullWidthTabGroup) bindings[1]
            );
        // Inverse half of the two-way checkedButton binding; if the view model or its selectedTab
        // is null, the checked id is dropped silently.
        this.checkedChangedListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the checked tab back to the view model
                int getter = tabGroup.getCheckedRadioButtonId();
                AssignmentsViewModel viewModel = AssignmentsBinding2.this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedTab = viewModel.getSelectedTab();
                    boolean viewModelSelectedTabJavaLangObjectNull = (viewModelSelectedTab) != (null);
                    if (viewModelSelectedTabJavaLangObjectNull) {
                        viewModelSelectedTab.setValue(getter);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.tabGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onCheckedChanged, which does not read it because only this
        // one callback exists.
        this.checkedListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is the listener-setup bit, and it is part of both masks 0xd and 0xe, so a
                // full invalidation also re-reads the tab and the list.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable; any other id returns false to report that this
        // binding did not take it.
        if (8 == variableId) {
            setViewModel((AssignmentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssignmentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new view model causes the tab and the list to be
            // read again from it.
            dirtyFlags |= 0x4L;
        }
        // Property id 8 is the same id setVariable accepts, so listeners on this binding learn
        // that viewModel changed before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAssignments((kotlinx.coroutines.flow.StateFlow<java.util.List<com.fenvalio.model.assignment.Assignment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTab(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectedTab, int fieldId) {
        // fieldId 0 signals that the whole value changed; setting bit 0x1 and returning true makes
        // the base class schedule a rebind of the tab.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAssignments(kotlinx.coroutines.flow.StateFlow<java.util.List<com.fenvalio.model.assignment.Assignment>> ViewModelAssignments, int fieldId) {
        // Same pattern for the assignments StateFlow, marking bit 0x2 so only the visibility block
        // reruns.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, RadioGroup callbackArg_0, int methodArg_1) {
        // The field is read once into a local, so the null check and the selectTab call use the
        // same reference even if setViewModel runs in between; methodArg_1 is the newly checked
        // button id.
        AssignmentsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectTab(methodArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so changes arriving while this pass runs set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<Assignment> list = null;
        boolean assignmentsEmpty = false;
        java.lang.Integer selectedTabJavaLangIntegerViewModelGetSelectedTab = null;
        boolean assignmentsNonEmpty = false;
        com.fenvalio.assignment.viewmodel.AssignmentsViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow<java.util.List<com.fenvalio.model.assignment.Assignment>> assignments = null;
        androidx.lifecycle.LiveData<java.lang.Integer> selectedTabJavaLangIntegerViewModelGetSelectedTab1 = null;
        int selectedTabJavaLangIntegerF = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is selectedTab (1), viewModel (4) and invalidate (8).
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.selectedTab
                    selectedTabJavaLangIntegerViewModelGetSelectedTab1 = (viewModel != null) ? viewModel.getSelectedTab() : null;
                    // Registering again on every pass moves the observer to the current view
                    // model's LiveData; a null value is unboxed by safeUnbox to 0.
                    updateLiveDataRegistration(0, selectedTabJavaLangIntegerViewModelGetSelectedTab1);


                    // read viewModel.selectedTab.getValue()
                    selectedTabJavaLangIntegerViewModelGetSelectedTab = (selectedTabJavaLangIntegerViewModelGetSelectedTab1 != null) ? selectedTabJavaLangIntegerViewModelGetSelectedTab1.getValue() : null;


                    // read ViewDataBinding.safeUnbox(selectedTabJavaLangIntegerViewModelGetSelectedTab)
                    selectedTabJavaLangIntegerF = ViewDataBinding.safeUnbox(selectedTabJavaLangIntegerViewModelGetSelectedTab);
            }
            // 0xe is assignments (2), viewModel (4) and invalidate (8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.assignments
                    assignments = (viewModel != null) ? viewModel.getFilteredAssignments() : null;
                    // A null view model or null list gives a size of 0, which counts as empty.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, assignments);


                    // read viewModel.assignments.getValue()
                    list = (assignments != null) ? assignments.getValue() : null;


                    // read viewModel.assignments.getValue().size()
                    int listSize = (list != null) ? list.size() : 0;


                    // read viewModel.assignments.getValue().size() == 0
                    assignmentsEmpty = listSize == 0;



                    // read viewModel.assignments.getValue().size() > 0
                    assignmentsNonEmpty = listSize > 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // For a list of 3 items, nonEmpty is true and empty is false, so the recycler is shown
            // and the title hidden; for 0 items or null, it is the reverse.
            this.recyclerView.setVisibility(ImageBindingAdapter.toVisibility(assignmentsNonEmpty));
            this.titleText.setVisibility(ImageBindingAdapter.toVisibility(assignmentsEmpty));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or null tab value checks id 0.
            RadioGroupBindingAdapter.setCheckedButton(this.tabGroup, selectedTabJavaLangIntegerF);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 8 is set, which invalidateAll does; setViewModel sets only 0x4,
            // so both listeners stay as first installed.
            RadioGroupBindingAdapter.setListeners(this.tabGroup, checkedListener, checkedChangedListener);
        }
    }
}
