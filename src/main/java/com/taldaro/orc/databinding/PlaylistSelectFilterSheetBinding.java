/*
 * Binds the playlist filter sheet layout: two SpindleButtons, the View libraryFilterHandle and the
 * binding of an included filter-content layout. The usual inflate and bind factories reach these
 * on R.layout.playlist_select_filter_sheet. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldaro.components.button.SpindleButton;
import com.taldaro.orc.R;

public abstract class PlaylistSelectFilterSheetBinding extends ViewDataBinding {
    @NonNull
    public final SpindleButton apply;

    @NonNull
    public final SpindleButton close;

    /**
     * This is a nested binding rather than a view, so callers reach the included layout's views
     * through filterContent's own fields.
     */
    @NonNull
    public final PlaylistSelectFilterContentBinding filterContent;

    @NonNull
    public final View libraryFilterHandle;

    /**
     * apply comes before close here. Both are SpindleButton, so reversing them compiles and wires
     * the two buttons the wrong way round.
     */
    protected PlaylistSelectFilterSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SpindleButton apply, SpindleButton close,
            PlaylistSelectFilterContentBinding filterContent, View libraryFilterHandle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apply = apply;
        this.close = close;
        this.filterContent = filterContent;
        this.libraryFilterHandle = libraryFilterHandle;
    }

    @NonNull
    public static PlaylistSelectFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, which inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistSelectFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlaylistSelectFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding for this layout id; with
        // attachToRoot true, the sheet is added to root.
        return (PlaylistSelectFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_sheet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlaylistSelectFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PlaylistSelectFilterSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playlist_select_filter_sheet, null, false, component);
    }

    public static PlaylistSelectFilterSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistSelectFilterSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Attaches to a view already inflated from playlist_select_filter_sheet instead of
        // inflating a new one.
        return (PlaylistSelectFilterSheetBinding) ViewDataBinding.bind(component, view, R.layout.playlist_select_filter_sheet);
    }
}
