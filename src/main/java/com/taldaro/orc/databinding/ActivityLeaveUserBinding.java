/*
 * Gives typed access to the views of the activity_leave_user layout and supplies the static
 * factories that produce a binding for it. A concrete subclass finds the views and hands them to
 * the protected constructor. That constructor first records the binding component, root and local
 * field count in ViewDataBinding, then stores each view in its final field. The inflate and bind
 * overloads without a component argument forward to the ones that take DataBindingUtil's default
 * component, and those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_leave_user.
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

public abstract class ActivityLeaveUserBinding extends ViewDataBinding {

    @NonNull
    public final com.fenvalio.view.AppBar appBar;

    @NonNull
    public final com.taldaro.components.control.SpindleCheckBox agreeCheckBox;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * The title, message, icon and footer references are declared nullable, so code using them
     * checks for null first; the app bar, check box, content layout and confirm button are
     * declared non-null.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;

    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * Views are stored in the order they are listed, so a subclass must pass them in exactly this
     * sequence; swapping two of the same type, such as the three AppCompatTextViews, would still
     * compile and bind the wrong view.
     */
    protected ActivityLeaveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.fenvalio.view.AppBar appBar,
        @NonNull com.taldaro.components.control.SpindleCheckBox agreeCheckBox,
        @NonNull android.widget.LinearLayout contentLayout,
        @Nullable androidx.appcompat.widget.AppCompatTextView titleText,
        @Nullable androidx.appcompat.widget.AppCompatTextView messageText,
        @Nullable androidx.appcompat.widget.AppCompatImageView iconImage,
        @NonNull androidx.appcompat.widget.AppCompatButton confirmButton,
        @Nullable androidx.appcompat.widget.AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.agreeCheckBox = agreeCheckBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.footerText = footerText;
    }

    @NonNull
    public static ActivityLeaveUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with no parent and false for attaching, so the returned root is
        // not added to any view group and the caller must place it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_user, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_user, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_leave_user instead of inflating a new one;
     * the cast assumes the returned binding belongs to that layout.
     */
    public static ActivityLeaveUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaveUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLeaveUserBinding)ViewDataBinding.bind(component, view, R.layout.activity_leave_user);
    }
}
