/*
 * Declares the binding for the activity_playlist_tracks layout. It exposes the app bar, track
 * list, action buttons, empty-state texts and a nested PlaylistTrackPlayerBinding for the player,
 * plus one bindable variable holding a PlaylistTracksViewModel. Setting the variable is left to a
 * subclass, while getViewModel reads the stored field. Factories inflate the layout or attach to
 * an existing view, and the overloads without a component pass DataBindingUtil's default component
 * on.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvalio.audiobook.track.PlaylistTracksViewModel;
import com.fenvalio.view.AppBar;
import com.taldaro.components.SpindleText;
import com.taldaro.components.button.SpindleButton;
import com.taldaro.components.control.SpindlePillButton;
import com.taldaro.orc.R;

public abstract class PlaylistTracksActivityBinding extends ViewDataBinding {

    @Bindable
    protected PlaylistTracksViewModel viewModel;

    /**
     * Holds the track list area; emptyContainer, emptyTitleText and emptyMessageText make up a
     * separate empty-state area.
     */
    @NonNull
    public final LinearLayout trackListContainer;

    /**
     * retryButton, shuffleButton, repeatButton and sortButton are pill buttons, while
     * addTracksButton and downloadButton are SpindleButtons.
     */
    @NonNull
    public final SpindlePillButton retryButton;

    @NonNull
    public final SpindleText titleText;

    @NonNull
    public final SpindleText subtitleText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SpindleButton addTracksButton;

    @NonNull
    public final SpindlePillButton shuffleButton;

    @NonNull
    public final SpindlePillButton repeatButton;

    @NonNull
    public final SpindleButton downloadButton;

    @NonNull
    public final AppBar toolbar;

    /**
     * A full binding, not a view, so the player's own fields are reached through it, as in
     * playerLayout.seekBar.
     */
    @NonNull
    public final PlaylistTrackPlayerBinding playerLayout;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final SpindleText emptyTitleText;

    @NonNull
    public final SpindleText emptyMessageText;

    @NonNull
    public final RecyclerView tracksList;

    @NonNull
    public final SpindlePillButton sortButton;

    /**
     * Takes eighteen views by position; a subclass must keep this exact parameter order, since
     * same-typed arguments such as the pill buttons would be swapped silently.
     */
    protected PlaylistTracksActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout trackListContainer, SpindlePillButton retryButton, SpindleText titleText, SpindleText subtitleText, AppBarLayout appBarLayout, AppCompatImageView backImage, FrameLayout contentFrame, SpindleButton addTracksButton, SpindlePillButton shuffleButton, SpindlePillButton repeatButton, SpindleButton downloadButton, AppBar toolbar, PlaylistTrackPlayerBinding playerLayout, FrameLayout emptyContainer, SpindleText emptyTitleText, SpindleText emptyMessageText, RecyclerView tracksList, SpindlePillButton sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackListContainer = trackListContainer;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.contentFrame = contentFrame;
        this.addTracksButton = addTracksButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.downloadButton = downloadButton;
        this.toolbar = toolbar;
        this.playerLayout = playerLayout;
        this.emptyContainer = emptyContainer;
        this.emptyTitleText = emptyTitleText;
        this.emptyMessageText = emptyMessageText;
        this.tracksList = tracksList;
        this.sortButton = sortButton;
    }

    /**
     * The subclass decides how storing the model and scheduling a rebind are done; a null model is
     * allowed.
     */
    public abstract void setViewModel(@Nullable PlaylistTracksViewModel viewModel);

    @Nullable
    public PlaylistTracksViewModel getViewModel() {
        // Returns the stored model, which is null until something assigns it.
        return viewModel;
    }

    @NonNull
    public static PlaylistTracksActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistTracksActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistTracksActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_playlist_tracks through the shared inflation path, with the given
        // component.
        return ViewDataBinding.<PlaylistTracksActivityBinding>inflateInternal(inflater, R.layout.activity_playlist_tracks, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlaylistTracksActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller, usually an activity setting its content
        // view, places the root.
        return ViewDataBinding.<PlaylistTracksActivityBinding>inflateInternal(inflater, R.layout.activity_playlist_tracks, null, false, component);
    }

    public static PlaylistTracksActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistTracksActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from activity_playlist_tracks; the cast relies on
        // the view coming from that layout.
        return (PlaylistTracksActivityBinding)bind(component, view, R.layout.activity_playlist_tracks);
    }
}
