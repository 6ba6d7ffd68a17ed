/*
 * Holds references to the views of a playlist player layout: a collapsed handle with cover,
 * titles, progress and play control, and an expanded sheet with cover, transport buttons, seek
 * bar, times, pronunciation buttons and a playback speed slider. There are no included layouts and
 * no observed fields. A rebind only clears dirtyFlags, so every view value is set by code outside
 * this binding through the fields the superclass holds. The public constructor maps 28 slots, and
 * the private one casts them into the superclass fields and schedules the first pass.
 */
package com.taldaro.orc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.audiobook.track.view.PlayerHandleView;
import com.fenvalio.audiobook.track.view.PlayerSheetView;
import com.fenvalio.audiobook.track.view.PlayerView;
import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;

public class PlaylistPlayerBinding extends PlaylistTrackPlayerBinding {

    // region Banding 변수.
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts playlistPlayerIncludes;

    /**
     * Maps each view id to its slot in the binding array, so these views need no binding tag in
     * the layout.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray playlistPlayerViewIds;
    // endregion Banding 변수.

    private long dirtyFlags = -1L;

    public PlaylistPlayerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // 28 slots: slot 0 is the PlayerView root, found by its tag, and slots 1 to 27 come from
        // the id table below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, playlistPlayerIncludes, playlistPlayerViewIds));
    }

    static {
        playlistPlayerIncludes = null;
        playlistPlayerViewIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // id playlist_player_control goes to slot 15, which the constructor casts as an
        // ImageButton.
        playlistPlayerViewIds.put(R.id.playlist_handle_opener, 1);
        playlistPlayerViewIds.put(R.id.playlist_player_handle, 2);
        playlistPlayerViewIds.put(R.id.player_handle_progress, 3);
        playlistPlayerViewIds.put(R.id.playlist_handle_track_cover, 4);
        playlistPlayerViewIds.put(R.id.playlist_handle_track_title, 5);
        playlistPlayerViewIds.put(R.id.playlist_handle_track_series, 6);
        playlistPlayerViewIds.put(R.id.playlist_handle_play_control, 7);
        playlistPlayerViewIds.put(R.id.playlist_player_sheet, 8);
        playlistPlayerViewIds.put(R.id.playlist_player_track_cover_box, 9);
        playlistPlayerViewIds.put(R.id.playlist_player_track_cover, 10);
        playlistPlayerViewIds.put(R.id.playlist_player_track_title, 11);
        playlistPlayerViewIds.put(R.id.playlist_player_track_series, 12);
        playlistPlayerViewIds.put(R.id.playlist_player_shuffle, 13);
        playlistPlayerViewIds.put(R.id.playlist_player_previous, 14);
        playlistPlayerViewIds.put(R.id.playlist_player_control, 15);
        playlistPlayerViewIds.put(R.id.playlist_player_next, 16);
        playlistPlayerViewIds.put(R.id.playlist_player_repeat, 17);
        playlistPlayerViewIds.put(R.id.playlist_player_listening_progress, 18);
        playlistPlayerViewIds.put(R.id.playlist_player_current_seek_time, 19);
        playlistPlayerViewIds.put(R.id.playlist_player_current_position, 20);
        playlistPlayerViewIds.put(R.id.playlist_player_track_duration, 21);
        playlistPlayerViewIds.put(R.id.playlist_player_option_box, 22);
        playlistPlayerViewIds.put(R.id.playlist_player_pronounce_uk, 23);
        playlistPlayerViewIds.put(R.id.playlist_player_pronounce_us, 24);
        playlistPlayerViewIds.put(R.id.playlist_player_playback_speed_slider, 25);
        playlistPlayerViewIds.put(R.id.playlist_player_playback_speed_down, 26);
        playlistPlayerViewIds.put(R.id.playlist_player_playback_speed_up, 27);
    }

    /**
     * Each argument is cast to the view type at its slot, so a layout change that swaps a view's
     * type fails here with a ClassCastException.
     */
    private PlaylistPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local field ids, so onFieldChange has no cases and always returns false.
        super(bindingComponent, view, 0
                , (PlayerView) bindings[0]
                , (ProgressBar) bindings[3]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[4]
                , (SpindleText) bindings[6]
                , (SpindleText) bindings[5]
                , (ImageButton) bindings[15]
                , (SpindleText) bindings[20]
                , (SpindleText) bindings[19]
                , (PlayerHandleView) bindings[2]
                , (SeekBar) bindings[18]
                , (ImageButton) bindings[16]
                , (ConstraintLayout) bindings[22]
                , (ImageView) bindings[26]
                , (SeekBar) bindings[25]
                , (ImageView) bindings[27]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[24]
                , (ImageButton) bindings[17]
                , (PlayerSheetView) bindings[8]
                , (ImageButton) bindings[13]
                , (ImageView) bindings[10]
                , (CardView) bindings[9]
                , (SpindleText) bindings[21]
                , (SpindleText) bindings[12]
                , (SpindleText) bindings[11]
        );
        // Only the root carries a mapping tag to clear, since the other 27 views were found by id.
        // setRootTag then attaches this binding to the root view.
        playerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // region Event binding
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Accepts any id without storing a value.
        return true;
    }
    // endregion Event binding

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, pending work is just a nonzero flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {

        // The pass only resets the flag, since nothing in this layout is bound to a value.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
