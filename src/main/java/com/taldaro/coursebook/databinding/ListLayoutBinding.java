/*
 * Holds typed handles to the action button, container frame and RecyclerView of
 * R.layout.activity_tile_view, with no bindable variables. Each inflateLayout and bindLayout
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * They use DataBindingUtil's default component when none is passed. The constructor sets the
 * fields once, from whatever views the subclass maps.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;

public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views exactly as passed, without null checks, and passes _localFieldCount to
     * ViewDataBinding unchanged.
     */
    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageButton actionButton, FrameLayout containerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating unattached, with no parent and attachToRoot false.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params, while true also
        // adds the inflated views to root.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A binding of any other class for this layout makes the cast throw ClassCastException.
        return (ListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tile_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tile_view, null, false, component);
    }

    public static ListLayoutBinding bindLayout(@NonNull View view) {
        // Wraps an already inflated view instead of inflating, using the default component.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (ListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.activity_tile_view);
    }
}
