/*
 * Exposes a container LinearLayout, an image button and two text views from the image_text_row
 * layout, and supplies static factories to inflate that layout or bind to an existing view tree.
 * Calls without a component pull the default one from DataBindingUtil and funnel into the
 * component overloads, which pass the image_text_row id to ViewDataBinding for inflation or
 * lookup. Subclasses locate the four views and pass them to the protected constructor in a fixed
 * order: container, button, title, subtitle.
 */
package com.jallelin.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 绑定层 展示图标和文本行
 */
public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton actionButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The argument order differs from the field declaration order, so a subclass must pass
     * container first and subtitleView last.
     */
    protected ImageTextRowBinding(Object object, View root, int localFieldCount, android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatImageButton actionButton, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        super(object, root, localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup group, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.image_text_row, group, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller adds the returned root
        // to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, com.jallelin.component.R.layout.image_text_row, null, false, component);
    }

    public static ImageTextRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of an image_text_row layout.
        return (ImageTextRowBinding) ViewDataBinding.bind(component, view, com.jallelin.component.R.layout.image_text_row);
    }

}
