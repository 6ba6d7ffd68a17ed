/*
 * Declares the binding for the playlist_select_filter_popup layout, whose only exposed member is
 * the binding of the nested filter-content layout. Subclasses pass that nested binding to the
 * protected constructor after the component, root and local field count reach ViewDataBinding. The
 * static inflate and bind overloads supply DataBindingUtil's default component when none is given.
 * They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.playlist_select_filter_popup.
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

public abstract class PlaylistSelectFilterPopupBinding extends ViewDataBinding {

    /**
     * Views of the nested filter content are reached through this binding rather than through
     * fields of the popup.
     */
    @NonNull
    public final com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding playlistSelectFilterContent;

    protected PlaylistSelectFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.taldaro.orc.databinding.PlaylistSelectFilterContentBinding playlistSelectFilterContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistSelectFilterContent = playlistSelectFilterContent;
    }

    @NonNull
    public static PlaylistSelectFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must add the returned root to a view hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistSelectFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistSelectFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_popup, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static PlaylistSelectFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_popup, null, false, component);
    }

    public static PlaylistSelectFilterPopupBinding bind(@NonNull View view) {
        // Wraps an already inflated popup view; the cast assumes the returned binding is for
        // playlist_select_filter_popup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistSelectFilterPopupBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PlaylistSelectFilterPopupBinding)ViewDataBinding.bind(component, view, R.layout.playlist_select_filter_popup);
    }
}
