/*
 * Declares a binding for the coursebook_search_result_row layout that exposes a title text view
 * and a subtitle text view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Every bind overload wraps an existing view through ViewDataBinding.bind.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come from subclasses that pass the two views to the protected
 * constructor.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.coursebook.R;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    /**
     * _localFieldCount is passed on unchanged and sets how many observed fields the base binding
     * tracks.
     */
    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_search_result_row, root, attachToRoot, component);
    }
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_search_result_row, null, false, component);
    }
    public static TitleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleTextBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind selects the binding by this layout id. The cast assumes the view
        // was inflated from coursebook_search_result_row.
        return (TitleTextBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_search_result_row);
    }
}
