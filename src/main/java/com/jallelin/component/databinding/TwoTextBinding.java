/*
 * Holds two text views from the laura_hint_tooltip_item layout and provides static factories to
 * inflate that layout or bind to an existing one. Overloads without a component take
 * DataBindingUtil's default and forward to the overloads with a component, which pass the layout
 * id to ViewDataBinding. The concrete subclass finds both views and hands them to the protected
 * constructor, first text before second.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallelin.component.R;

/**
 * 绑定层 展示两个文本
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;

    /**
     * Both arguments share a type, so swapping them still compiles but exchanges firstText and
     * secondText.
     */
    protected TwoTextBinding(Object object, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText) {
        super(object, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent) {
        // Supplies the default component and defers to the four-argument overload.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent, @Nullable Object component) {
        // Every inflate overload ends here with the laura_hint_tooltip_item layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.laura_hint_tooltip_item, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.laura_hint_tooltip_item, null, false, component);
    }

    public static TwoTextBinding bind(@NonNull android.view.View view) {
        // Fetches the default component, then delegates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of a laura_hint_tooltip_item layout.
        return (TwoTextBinding) ViewDataBinding.bind(component, view, R.layout.laura_hint_tooltip_item);
    }

}
