/*
 * Declares the abstract binding type for the roleplay layout, exposing a Header, a next button, a
 * banner image and a scenario SpindleText as final public fields. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and delegate, while the deprecated ones hand
 * R.layout.roleplay to ViewDataBinding, either to inflate it or to bind an existing view.
 * RoleplayHeaderBinding fills the fields through the protected constructor.
 */
package com.jallelin.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.activity.R;
import com.jallelin.component.Header;
import com.taldaro.components.SpindleText;

public abstract class RoleplayBinding3
    extends ViewDataBinding {

    @NonNull
    public final Header header;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final AppCompatImageView roleplayBanner;

    @NonNull
    public final SpindleText roleplayScenario;

    @NonNull
    public static RoleplayBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component, which ends in an
        // inflate with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RoleplayBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // A null root with attachToRoot false yields a detached tree whose root gets no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.roleplay,
            null,
            false,
            component
        );
    }

    @NonNull
    public static RoleplayBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoleplayBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.roleplay, root, attachToRoot,
                component);
    }

    /**
     * Binds an already inflated roleplay view tree using the default component.
     */
    public static RoleplayBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleplayBinding3 bind(
        @NonNull View view,
        @Nullable Object component
    ) {
        // Casts the library's result to RoleplayBinding3, so the view passed in must come from the
        // roleplay layout.
        return (RoleplayBinding3) ViewDataBinding.bind(component, view,
                R.layout.roleplay);
    }

    /**
     * Stores the four views as passed; localFieldCount goes to the base class, which tracks that
     * many observable fields.
     */
    protected RoleplayBinding3(
        Object component,
        View view,
        int localFieldCount,
        Header header,
        AppCompatButton nextButton,
        AppCompatImageView roleplayBanner,
        SpindleText roleplayScenario
    ) {
        super(component, view, localFieldCount);
        this.header = header;
        this.nextButton = nextButton;
        this.roleplayBanner = roleplayBanner;
        this.roleplayScenario = roleplayScenario;
    }
}
