/*
 * Concrete StageChooseDialogBinding that only captures views and binds no data. mapBindings fills
 * 15 slots. Slot 0 is the tagged root layout, and slots 1 to 14 are views located by resource id
 * through sViewsWithIds. The constructor passes these views to the superclass. The remaining
 * overrides only set and clear a dirty flag, so nothing is ever written to the views.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.taldaro.orc.R;

public class MdrStageBinding extends StageChooseDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 are found by these ids. Slot 0 has no entry because the root is found by
        // its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stage_choose_back, 1);
        sViewsWithIds.put(R.id.stage_chooser_button_layout, 2);
        sViewsWithIds.put(R.id.mdr_groups, 3);
        sViewsWithIds.put(R.id.ic_mdr_shower, 4);
        sViewsWithIds.put(R.id.ic_mdr_ear, 5);
        sViewsWithIds.put(R.id.ic_mdr_eye, 6);
        sViewsWithIds.put(R.id.ic_mdr_mouth, 7);
        sViewsWithIds.put(R.id.ic_mdr_brain, 8);
        sViewsWithIds.put(R.id.mdr_start_read, 9);
        sViewsWithIds.put(R.id.mdr_read_note, 10);
        sViewsWithIds.put(R.id.delete_read_history, 11);
        sViewsWithIds.put(R.id.book_cover, 12);
        sViewsWithIds.put(R.id.book_mdr_complete_badge, 13);
        sViewsWithIds.put(R.id.mdr_stage_name, 14);
    }

    public MdrStageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MdrStageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are passed in superclass parameter order, so slot 12 comes first and root
        // slot 0 comes second to last. The 0 means no fields are observed, since nothing here is
        // bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Only this tag-found view has a binding tag to clear; the views found by id keep their
        // tags.
        this.firstLayout.setTag(null);
        setRootTag(root);
        // Leaves a binding pending from construction until executeBindings clears the flag.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flag without touching any view, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
