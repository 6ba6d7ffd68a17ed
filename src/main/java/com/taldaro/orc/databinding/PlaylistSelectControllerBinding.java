/*
 * Holds typed references to the views of the activity_playlist_select_controller layout: two pill
 * buttons, a divider and a close button. It also holds the PlaylistSelectViewModel that the
 * layout's expressions read. Static factories inflate the layout or bind an existing view tree,
 * always through ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * A concrete subclass fills the view fields through the protected constructor and implements
 * setViewModel, while getViewModel returns whatever that setter last stored.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvalio.audiobook.select.PlaylistSelectViewModel;
import com.taldaro.components.control.SpindlePillButton;
import com.taldaro.orc.R;

public abstract class PlaylistSelectControllerBinding extends ViewDataBinding {
    @NonNull
    public final SpindlePillButton primaryButton;

    @NonNull
    public final SpindlePillButton secondaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * Written by the concrete subclass's setViewModel and read during its binding pass; null until
     * a view model is set.
     */
    @Bindable
    protected PlaylistSelectViewModel viewModel;

    /**
     * The local field count is passed up to ViewDataBinding so the subclass can observe that many
     * LiveData or observable fields.
     */
    protected PlaylistSelectControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SpindlePillButton primaryButton, SpindlePillButton secondaryButton,
            View divider, AppCompatImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.closeButton = closeButton;
    }

    @NonNull
    public static PlaylistSelectControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and no parent, so the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistSelectControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; the binding is returned in
        // both cases.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistSelectControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal is typed as plain ViewDataBinding.
        return ((PlaylistSelectControllerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist_select_controller, root, attachToRoot, component));
    }

    @NonNull
    @Deprecated
    public static PlaylistSelectControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so no parent layout params are applied to the root.
        return ((PlaylistSelectControllerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_playlist_select_controller, null, false, component));
    }

    public static PlaylistSelectControllerBinding bind(@NonNull View view) {
        // Wraps views already inflated from this layout instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistSelectControllerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return ((PlaylistSelectControllerBinding)ViewDataBinding.bind(component, view, R.layout.activity_playlist_select_controller));
    }

    /**
     * The implementation is expected to store the view model in the viewModel field and schedule a
     * rebind so that the buttons reflect it.
     */
    public abstract void setViewModel(@Nullable PlaylistSelectViewModel viewModel);

    @Nullable
    public PlaylistSelectViewModel getViewModel() {
        // Returns null until setViewModel has stored a view model.
        return viewModel;
    }
}
