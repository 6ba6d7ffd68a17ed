/*
 * Declares the binding for the audiobook_playlist_track_player layout, exposing its twenty-eight
 * views as final fields. These cover the player, handle and sheet views, playback buttons, two
 * seek bars, images and time texts. PlaylistTracksActivityBinding holds an instance of it as
 * playerLayout, so the same player controls are reachable from the playlist screen. Like the other
 * bindings, it offers inflate and bind factories that pass DataBindingUtil's default component
 * when none is given, and it declares no bindable variables.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.track.view.PlayerHandleView;
import com.fenvalio.audiobook.track.view.PlayerSheetView;
import com.fenvalio.audiobook.track.view.PlayerView;
import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

public abstract class PlaylistTrackPlayerBinding extends ViewDataBinding {

    /**
     * The first of the custom player classes; handleView and sheetView are the other two.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * previousButton, nextButton, playPauseButton, rewindButton, forwardButton, repeatButton,
     * shuffleButton, speedButton and closeButton are all ImageButtons, so each can take its own
     * click listener.
     */
    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SpindleText titleText;

    @NonNull
    public final SpindleText subtitleText;

    @NonNull
    public final ImageButton playPauseButton;

    @NonNull
    public final SpindleText currentTimeText;

    @NonNull
    public final SpindleText totalTimeText;

    @NonNull
    public final PlayerHandleView handleView;

    /**
     * This SeekBar and secondarySeekBar are separate widgets; a listener or progress set on one
     * does not affect the other.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageButton rewindButton;

    /**
     * Kept as a field so the group of controls inside it can be reached as one view.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageView artwork;

    @NonNull
    public final SeekBar secondarySeekBar;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageButton repeatButton;

    @NonNull
    public final ImageButton shuffleButton;

    @NonNull
    public final ImageButton speedButton;

    @NonNull
    public final PlayerSheetView sheetView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView bookmarkIcon;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SpindleText chapterText;

    @NonNull
    public final SpindleText positionText;

    @NonNull
    public final SpindleText durationText;

    /**
     * The twenty-eight views arrive by position, so a subclass must pass them in exactly this
     * parameter order; two arguments of the same type, such as the seek bars, would be swapped
     * silently.
     */
    protected PlaylistTrackPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, ProgressBar progressBar, ImageButton previousButton, ImageButton nextButton, ImageView coverImage, SpindleText titleText, SpindleText subtitleText, ImageButton playPauseButton, SpindleText currentTimeText, SpindleText totalTimeText, PlayerHandleView handleView, SeekBar seekBar, ImageButton rewindButton, ConstraintLayout controlsLayout, ImageView artwork, SeekBar secondarySeekBar, ImageView thumbnail, ImageButton forwardButton, ImageButton repeatButton, ImageButton shuffleButton, ImageButton speedButton, PlayerSheetView sheetView, ImageButton closeButton, ImageView bookmarkIcon, CardView cardView, SpindleText chapterText, SpindleText positionText, SpindleText durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.playPauseButton = playPauseButton;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.handleView = handleView;
        this.seekBar = seekBar;
        this.rewindButton = rewindButton;
        this.controlsLayout = controlsLayout;
        this.artwork = artwork;
        this.secondarySeekBar = secondarySeekBar;
        this.thumbnail = thumbnail;
        this.forwardButton = forwardButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.speedButton = speedButton;
        this.sheetView = sheetView;
        this.closeButton = closeButton;
        this.bookmarkIcon = bookmarkIcon;
        this.cardView = cardView;
        this.chapterText = chapterText;
        this.positionText = positionText;
        this.durationText = durationText;
    }

    @NonNull
    public static PlaylistTrackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaylistTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the player view is built for root's layout parameters but not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates audiobook_playlist_track_player through the shared inflation path, with the
        // given component.
        return ViewDataBinding.<PlaylistTrackPlayerBinding>inflateInternal(inflater, R.layout.audiobook_playlist_track_player, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlaylistTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller adds the root to a hierarchy itself.
        return ViewDataBinding.<PlaylistTrackPlayerBinding>inflateInternal(inflater, R.layout.audiobook_playlist_track_player, null, false, component);
    }

    public static PlaylistTrackPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistTrackPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from audiobook_playlist_track_player; the cast
        // relies on the view coming from that layout.
        return (PlaylistTrackPlayerBinding)bind(component, view, R.layout.audiobook_playlist_track_player);
    }
}
