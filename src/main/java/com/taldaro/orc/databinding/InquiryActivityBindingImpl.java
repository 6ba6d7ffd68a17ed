/*
 * Binds the inquiry screen's view tree, whose root is a CardView, to the fields declared in
 * InquiryActivityBinding. The constructor collects the root and fourteen id-tagged views into an
 * array through ViewDataBinding.mapBindings and hands them to the superclass. It then registers
 * this binding on the root and schedules a first pass. There are no variables or observed fields,
 * so the single dirty bit only records that a pass is pending, and executeBindings merely clears
 * it.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class InquiryActivityBindingImpl extends InquiryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * for example inquiry_submit ends up in bindings[14].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inquiry_app_bar, 1);
        sViewsWithIds.put(R.id.inquiry_contents, 2);
        sViewsWithIds.put(R.id.inquiry_help_and_support, 3);
        sViewsWithIds.put(R.id.inquiry_help_and_support_icon, 4);
        sViewsWithIds.put(R.id.inquiry_help_and_support_text, 5);
        sViewsWithIds.put(R.id.inquiry_input_type, 6);
        sViewsWithIds.put(R.id.inquiry_input_device, 7);
        sViewsWithIds.put(R.id.inquiry_input_version, 8);
        sViewsWithIds.put(R.id.inquiry_input_book, 9);
        sViewsWithIds.put(R.id.inquiry_input_subject, 10);
        sViewsWithIds.put(R.id.inquiry_input_details, 11);
        sViewsWithIds.put(R.id.inquiry_image_uploader, 12);
        sViewsWithIds.put(R.id.inquiry_privacy_policy, 13);
        sViewsWithIds.put(R.id.inquiry_submit, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public InquiryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is the root plus the fourteen id slots; adding an id to sViewsWithIds
        // means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InquiryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the image uploader in
        // slot 12 is passed sixth, before the inputs in slots 9, 11, 7, 10, 6 and 8. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.fenvalio.view.AppBar) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.fenvalio.auth.InquiryImageUploadView) bindings[12]
            , (com.taldaro.components.input.SpindleInput) bindings[9]
            , (com.taldaro.components.input.SpindleTextArea) bindings[11]
            , (com.taldaro.components.input.SpindleInput) bindings[7]
            , (com.taldaro.components.input.SpindleInput) bindings[10]
            , (com.taldaro.components.control.selectbox.SpindleSelectBox) bindings[6]
            , (com.taldaro.components.input.SpindleInput) bindings[8]
            , (com.taldaro.components.SpindleText) bindings[13]
            , (com.taldaro.components.button.SpindleButton) bindings[14]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1L and requests a rebind, so the first binding pass is queued as
        // soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
