/*
 * Wires the registration screen to ActivityRegisterBinding: a FrameLayout root, a LinearLayout
 * holding an included reg_information layout, and fourteen id-tagged views. The constructor maps
 * seventeen slots and passes them to the superclass in its parameter order. It keeps the root and
 * content container in private fields, registers the nested registration binding as contained and
 * schedules a pass. Invalidation, pending checks, lifecycle owner and binding execution are
 * forwarded to the nested binding after this binding's own flags are handled.
 */
package com.taldaro.orc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public class RegisterActivityBindingImpl extends ActivityRegisterBinding  {

    /**
     * Seventeen slots: 0 is the root, 1 the content LinearLayout, 2 the included registration
     * binding, and 3 to 16 the views listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The include lives in the view at slot 1 and its binding goes to slot 2, which is why
        // contentLayout is read from bindings[1] below.
        sIncludes.setIncludes(1, new String[] {"reg_information"}, new int[] {2}, new int[] {R.layout.reg_information});
        sViewsWithIds.put(R.id.register_app_bar, 3);
        sViewsWithIds.put(R.id.age_layout, 4);
        sViewsWithIds.put(R.id.age_under, 5);
        sViewsWithIds.put(R.id.age_over, 6);
        sViewsWithIds.put(R.id.age_under_layout, 7);
        sViewsWithIds.put(R.id.age_under_agree_terms, 8);
        sViewsWithIds.put(R.id.age_over_layout, 9);
        sViewsWithIds.put(R.id.age_over_agree_terms, 10);
        sViewsWithIds.put(R.id.parent_agreement_layout, 11);
        sViewsWithIds.put(R.id.parent_agree_terms, 12);
        sViewsWithIds.put(R.id.role_divider, 13);
        sViewsWithIds.put(R.id.allow_marketing, 14);
        sViewsWithIds.put(R.id.agree_all, 15);
        sViewsWithIds.put(R.id.submit, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout2;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // termsLink and rootLayout receive null, so those inherited fields are always null for
        // this class. Otherwise the arguments follow the superclass order; for example,
        // ageOverButton comes from slot 6 before ageUnderButton from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (com.taldaro.components.control.SpindleCheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[5]
            , (com.taldaro.components.control.SpindleCheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.taldaro.components.SpindleText) bindings[15]
            , (com.taldaro.components.control.SpindleCheckBox) bindings[14]
            , (com.taldaro.components.SpindleLink) null
            , (com.taldaro.components.control.SpindleCheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.taldaro.orc.databinding.RegInformationBinding) bindings[2]
            , (com.fenvalio.view.AppBar) bindings[3]
            , (android.widget.FrameLayout) null
            , (android.view.View) bindings[13]
            , (com.taldaro.components.button.SpindleButton) bindings[16]
            );
        // rootLayout2 holds the actual root FrameLayout, separate from the inherited rootLayout
        // that was passed null above.
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.registrationInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.registrationInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidation bit; 0x1L is kept for change notices from the
                // registration binding.
                mDirtyFlags = 0x2L;
        }
        this.registrationInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the registration binding makes this one report pending too.
        if (registrationInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRegistrationInfoChanged((com.taldaro.orc.databinding.RegInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRegistrationInfoChanged(com.taldaro.orc.databinding.RegInformationBinding RegistrationInfo, int fieldId) {
        // Only field id 0 sets 0x1L and returns true; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears every flag first, then runs the registration binding's pending work, since this
        // binding writes nothing to its own views.
        ViewDataBinding.executeBindingsOn(this.registrationInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registrationInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
