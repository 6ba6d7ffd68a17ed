/*
 * Binds a stage-choosing dialog layout that has no bound expressions. The constructor maps
 * thirteen id-tagged views plus the root into a 14-slot array and passes them to
 * StageChooseDialogBinding. The remaining overrides only keep a pending flag: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.taldaro.orc.R;

public class MdrStageBinding2 extends StageChooseDialogBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slot 1 is the back button, slots 2 and 3 are the book_cover and completion badge images, 4
     * is the stage name, 5 is the radio group, 6 to 10 are its radio buttons, and 11 to 13 are the
     * three AppCompatButtons; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.stage_choose_back, 1);
        viewIds.put(R.id.book_cover, 2);
        viewIds.put(R.id.book_mdr_complete_badge, 3);
        viewIds.put(R.id.mdr_stage_name, 4);
        viewIds.put(R.id.mdr_groups, 5);
        viewIds.put(R.id.ic_mdr_shower, 6);
        viewIds.put(R.id.ic_mdr_ear, 7);
        viewIds.put(R.id.ic_mdr_eye, 8);
        viewIds.put(R.id.ic_mdr_mouth, 9);
        viewIds.put(R.id.ic_mdr_brain, 10);
        viewIds.put(R.id.mdr_start_read, 11);
        viewIds.put(R.id.mdr_read_note, 12);
        viewIds.put(R.id.delete_read_history, 13);
    }

    public MdrStageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }
    private MdrStageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Each cast must match
        // the view type declared in the layout, or a ClassCastException is thrown; the last
        // parameter receives null.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatButton) bindings[13]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[5]
            , (AppCompatButton) bindings[12]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[11]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[0]
            , null
        );
        // Clears the tag of the parent's firstLayout view. setRootTag then stores this binding on
        // the root so it can be looked up from the view, before invalidateAll schedules the first
        // rebind.
        this.firstLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponentId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }
}
