/*
 * Declares the binding for the activity_video_fullscreen layout. It exposes thirteen views as
 * final fields and holds one bindable VideoFullscreenViewModel. The protected constructor stores
 * the views. The abstract setViewModel leaves to subclasses how a model change marks views for
 * rebinding, while getViewModel returns whatever the subclass last stored in the protected field.
 * The static inflate overloads reach ViewDataBinding.inflateInternal with the layout id, and the
 * bind overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class VideoFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlsLayout;
    @NonNull
    public final com.taldaro.components.SpindleText titleText;
    @NonNull
    public final com.taldaro.components.SpindleText subtitleText;
    @NonNull
    public final com.taldaro.components.control.SpindleSlider progressSlider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton playButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton pauseButton;
    @NonNull
    public final com.taldaro.view.FlowLayout chipLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final com.taldaro.viewer.view.karaoke.KaraokeView karaokeView;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.VideoView videoView;
    @androidx.databinding.Bindable
    protected com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel viewModel;
    /**
     * The views must be passed in exactly the order of the fields, from backButton through
     * videoView. The parameters are positional, and two views of the same type in the wrong order
     * would still compile.
     */
    protected VideoFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , androidx.constraintlayout.widget.ConstraintLayout controlsLayout
        , com.taldaro.components.SpindleText titleText
        , com.taldaro.components.SpindleText subtitleText
        , com.taldaro.components.control.SpindleSlider progressSlider
        , androidx.appcompat.widget.AppCompatImageButton playButton
        , androidx.appcompat.widget.AppCompatImageButton pauseButton
        , com.taldaro.view.FlowLayout chipLayout
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , com.taldaro.viewer.view.karaoke.KaraokeView karaokeView
        , android.widget.FrameLayout container
        , android.widget.VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.controlsLayout = controlsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressSlider = progressSlider;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.chipLayout = chipLayout;
        this.scrollView = scrollView;
        this.closeButton = closeButton;
        this.karaokeView = karaokeView;
        this.container = container;
        this.videoView = videoView;
    }
    /**
     * Implementations are expected to store the model in viewModel and schedule a rebind.
     * getViewModel only reads the field.
     */
    public abstract void setViewModel(@Nullable com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel viewModel);
    @Nullable
    public com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated hierarchy is added to root. root may be null only
        // when nothing is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_fullscreen, root, attachToRoot, component);
    }
    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_fullscreen, null, false, component);
    }
    public static VideoFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen by the activity_video_fullscreen layout id, and the cast
        // assumes the view was inflated from that layout.
        return (VideoFullscreenBinding)ViewDataBinding.bind(component, view, R.layout.activity_video_fullscreen);
    }
}
