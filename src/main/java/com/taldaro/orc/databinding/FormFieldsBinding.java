/*
 * Concrete binding for a layout with several roots and no variables or expressions. The public
 * constructor asks mapBindings to collect 11 tagged views across all roots, since both the include
 * table and the id table are null. It hands nine of them to RegInformationBinding and keeps two as
 * private labels. Binding execution only clears the dirty flags, so the binding never writes to
 * its views.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FormFieldsBinding extends RegInformationBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.taldaro.components.SpindleText firstLabel;
    @NonNull
    private final com.taldaro.components.SpindleText secondLabel;

    public FormFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // A slot count of 11 covers indices 0 to 10: the two labels take 0 and 1, and the
        // superclass fields take the rest.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private FormFieldsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // slot 5 goes first. The 0 means no fields are observed.
        super(bindingComponent, roots[0], 0
            , (com.taldaro.components.input.SpindleTextField) bindings[5]
            , (com.taldaro.components.input.SpindleTextField) bindings[2]
            , (com.taldaro.components.input.SpindleTextField) bindings[9]
            , (com.taldaro.components.input.SpindleTextField) bindings[6]
            , (com.taldaro.components.input.SpindleTextField) bindings[7]
            , (com.taldaro.components.input.SpindleTextField) bindings[3]
            , (com.taldaro.components.input.SpindleTextField) bindings[4]
            , (com.taldaro.components.control.selectbox.SpindleSelectBox) bindings[8]
            , (com.taldaro.components.control.selectbox.SpindleSelectBox) bindings[10]
            );
        this.firstLabel = (com.taldaro.components.SpindleText) bindings[0];
        // Clears each captured view's tag once the view has been found; setRootTag then links the
        // roots to this binding.
        this.firstLabel.setTag(null);
        this.secondLabel = (com.taldaro.components.SpindleText) bindings[1];
        this.secondLabel.setTag(null);
        this.fourthTextField.setTag(null);
        this.firstTextField.setTag(null);
        this.seventhTextField.setTag(null);
        this.fifthTextField.setTag(null);
        this.sixthTextField.setTag(null);
        this.secondTextField.setTag(null);
        this.thirdTextField.setTag(null);
        this.firstSelectBox.setTag(null);
        this.secondSelectBox.setTag(null);
        setRootTag(roots);
        // Replaces the all-ones starting value with the single flag, so hasPendingBindings stays
        // true until the first executeBindings.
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

    /**
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
     * Only consumes the flags, after which hasPendingBindings returns false.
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
