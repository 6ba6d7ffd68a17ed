/*
 * Gives typed access to the views of the activity_register layout, including a nested binding for
 * an included registration-information layout, and supplies static factories for it. A concrete
 * subclass finds the views and passes them to the protected constructor. That constructor hands
 * the component, root and local field count to ViewDataBinding and then stores each view. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_register.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.orc.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout ageLayout;

    @NonNull
    public final android.widget.RadioButton ageOverButton;

    @NonNull
    public final com.taldaro.components.control.SpindleCheckBox ageOverAgreeTerms;

    @NonNull
    public final android.widget.LinearLayout ageOverLayout;

    @NonNull
    public final android.widget.RadioButton ageUnderButton;

    @NonNull
    public final com.taldaro.components.control.SpindleCheckBox ageUnderAgreeTerms;

    @NonNull
    public final android.widget.LinearLayout ageUnderLayout;

    @NonNull
    public final com.taldaro.components.SpindleText agreeAll;

    @NonNull
    public final com.taldaro.components.control.SpindleCheckBox allowMarketing;

    /**
     * This is itself a binding for a nested layout, so the views inside that layout are reached
     * through it rather than through fields of this class.
     */
    @NonNull
    public final com.taldaro.orc.databinding.RegInformationBinding registrationInfo;

    @NonNull
    public final com.taldaro.components.control.SpindleCheckBox parentAgreeTerms;

    @NonNull
    public final android.widget.LinearLayout parentAgreementLayout;

    @NonNull
    public final View roleDivider;

    @NonNull
    public final com.taldaro.components.button.SpindleButton submit;

    /**
     * appBar, rootLayout and termsLink may be null; every other view field is declared non-null.
     */
    @Nullable
    public final com.fenvalio.view.AppBar appBar;

    @Nullable
    public final android.widget.FrameLayout rootLayout;

    @Nullable
    public final com.taldaro.components.SpindleLink termsLink;

    /**
     * The parameter order differs from the field order: termsLink follows allowMarketing,
     * registrationInfo follows parentAgreementLayout, and appBar and rootLayout come before
     * roleDivider. A subclass must follow this parameter list. Several neighbours share a type
     * (four LinearLayouts and four SpindleCheckBoxes), so a misplaced argument would still
     * compile.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull android.widget.LinearLayout ageLayout, @NonNull android.widget.RadioButton ageOverButton,
        @NonNull com.taldaro.components.control.SpindleCheckBox ageOverAgreeTerms,
        @NonNull android.widget.LinearLayout ageOverLayout,
        @NonNull android.widget.RadioButton ageUnderButton,
        @NonNull com.taldaro.components.control.SpindleCheckBox ageUnderAgreeTerms,
        @NonNull android.widget.LinearLayout ageUnderLayout,
        @NonNull com.taldaro.components.SpindleText agreeAll,
        @NonNull com.taldaro.components.control.SpindleCheckBox allowMarketing,
        @Nullable com.taldaro.components.SpindleLink termsLink,
        @NonNull com.taldaro.components.control.SpindleCheckBox parentAgreeTerms,
        @NonNull android.widget.LinearLayout parentAgreementLayout,
        @NonNull com.taldaro.orc.databinding.RegInformationBinding registrationInfo,
        @Nullable com.fenvalio.view.AppBar appBar,
        @Nullable android.widget.FrameLayout rootLayout,
        @NonNull View roleDivider,
        @NonNull com.taldaro.components.button.SpindleButton submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageLayout = ageLayout;
        this.ageOverButton = ageOverButton;
        this.ageOverAgreeTerms = ageOverAgreeTerms;
        this.ageOverLayout = ageOverLayout;
        this.ageUnderButton = ageUnderButton;
        this.ageUnderAgreeTerms = ageUnderAgreeTerms;
        this.ageUnderLayout = ageUnderLayout;
        this.agreeAll = agreeAll;
        this.allowMarketing = allowMarketing;
        this.termsLink = termsLink;
        this.parentAgreeTerms = parentAgreeTerms;
        this.parentAgreementLayout = parentAgreementLayout;
        this.registrationInfo = registrationInfo;
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.roleDivider = roleDivider;
        this.submit = submit;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the inflated root is added to parent; with false, parent only
     * supplies layout parameters for the root, as LayoutInflater defines.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_register; the cast assumes the returned
     * binding belongs to that layout.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)ViewDataBinding.bind(component, view, R.layout.activity_register);
    }
}
