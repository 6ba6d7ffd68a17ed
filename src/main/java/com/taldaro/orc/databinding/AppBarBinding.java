/*
 * Holds typed references to the six views of the app_bar layout and provides static factories that
 * either inflate that layout or attach to an already inflated view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.app_bar. A concrete
 * subclass such as AppBarMergeBinding finds the views and passes them to the protected
 * constructor, which stores them in final fields.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

public abstract class AppBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton secondaryButton;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final SpindleText titleText;

    /**
     * The local field count goes straight to ViewDataBinding and sizes its observer slots, so a
     * subclass that observes no LiveData or observables passes 0, as AppBarMergeBinding does.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton leftButton, ImageButton rightButton, View divider,
            ImageButton secondaryButton, ImageButton actionButton, SpindleText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.divider = divider;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the inflated root is returned
        // detached and the caller must add it to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; the binding object is
        // returned in both cases.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is typed as plain ViewDataBinding.
        return ((AppBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((AppBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar, null, false, component));
    }

    public static AppBarBinding bind(@NonNull View view) {
        // Binds views that were already inflated from app_bar instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppBarBinding bind(@NonNull View view, @Nullable Object component) {
        return ((AppBarBinding)ViewDataBinding.bind(component, view, R.layout.app_bar));
    }
}
