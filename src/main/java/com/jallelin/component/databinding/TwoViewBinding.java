/*
 * Exposes two plain View references from the two_view layout and provides static factories to
 * inflate that layout or bind to existing views. Calls that omit a component use DataBindingUtil's
 * default and forward to the component overloads, which pass the two_view id to ViewDataBinding.
 * The subclass supplies both views through the protected constructor, first view before second.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.component.R;

/**
 * 绑定层 展示两个视图
 */
public abstract class TwoViewBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View firstView;
    @NonNull
    public final android.view.View secondView;

    /**
     * Both are typed only as View, so any widget can fill either slot; argument order alone
     * decides which becomes firstView.
     */
    protected TwoViewBinding(Object object, View root, int localFieldCount, android.view.View firstView, android.view.View secondView) {
        super(object, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static TwoViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends either here or in the overload below, with the two_view id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.two_view, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TwoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.two_view, null, false, component);
    }

    public static TwoViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view belongs to a two_view layout.
        return (TwoViewBinding) ViewDataBinding.bind(component, view, R.layout.two_view);
    }

}
