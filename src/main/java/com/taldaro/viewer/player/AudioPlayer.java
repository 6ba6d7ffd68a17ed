/*
 * Plays one audio file at a time from a path or URI string through ExoPlayer, keeping its own
 * PlayState and playback speed beside the player. play builds a new player for each file and
 * releases any previous one, and an inner listener sets STOPPED, then tells registered
 * AudioListeners and the event bus when playback ends. pause, resume, seeking and rewinding act
 * only while a player exists. stop releases the player and notifies listeners of finishing even if
 * nothing was playing.
 */
package com.taldaro.viewer.player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.datasource.DefaultDataSource;

import com.fenvezo.wrapper.EventBusHolder;

import app.event.LayerEvents;
import res.R;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayer implements Player.Listener {

    public static final float DEFAULT_PLAY_SPEED = 1f;

    public enum PlayState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    /**
     * Holds no duplicates and is notified in the order the listeners were added.
     */
    private final List<AudioListener> mListeners = new ArrayList<>();
    /**
     * Set by this class and by the end-of-playback callback rather than read back from ExoPlayer.
     */
    private PlayState mState = PlayState.STOPPED;
    private String mAudioPath;
    private ExoPlayer mPlayer;
    /**
     * Kept across players, so each player made in play starts at this speed.
     */
    private float mPlaybackSpeed = DEFAULT_PLAY_SPEED;


    private void notifyFinished() {
        for (AudioListener listener : mListeners) {
            listener.onFinished();
        }
    }

    private void notifyPaused() {
        for (AudioListener listener : mListeners) {
            listener.onPaused();
        }
    }

    public void addAudioListener(AudioListener a_listener) {
        if (mListeners.contains(a_listener)) {
            return;
        }
        mListeners.add(a_listener);
    }

    public long getCurrentPosition() {
        // Returns 0 when no player exists.
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public float getPlaySpeed() {
        return mPlaybackSpeed;
    }

    public PlayState getState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == PlayState.PLAYING;
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mState = PlayState.PAUSED;
            // Listeners hear of a pause only when a player exists.
            notifyPaused();
        }
    }

    public void play(Context a_context, String a_audioPath) {
        if (a_audioPath == null) {
            return;
        }

        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(a_context))
                .createMediaSource(new MediaItem.Builder().setUri(Uri.parse(a_audioPath)).build());
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        ExoPlayer player = new ExoPlayer.Builder(a_context).build();
        mPlayer = player;
        // mAudioPath is read when playback ends, so it names the path that play stored last.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (Player.STATE_ENDED == playbackState) {
                    mState = PlayState.STOPPED;
                    notifyFinished();
                    EventBusHolder.post(new LayerEvents.AudioFinished(mAudioPath));
                }
            }
        });
        // Ready-to-play is set before prepare, so playback starts as soon as enough media is
        // loaded.
        player.setPlayWhenReady(true);
        player.setPlaybackParameters(new PlaybackParameters(mPlaybackSpeed));
        player.setMediaSource(mediaSource);
        player.prepare();

        // The state becomes PLAYING at once, before the player reports that it is ready.
        mState = PlayState.PLAYING;
        mAudioPath = a_audioPath;
    }

    public void removeAudioListener(AudioListener a_listener) {
        mListeners.remove(a_listener);
    }

    public void resume(long a_pos) {
        if (mPlayer != null) {
            // A position of 0 or less, or one equal to the current position, skips the seek, so
            // resume(0) continues from where playback paused.
            if (a_pos > 0 && a_pos != mPlayer.getCurrentPosition()) {
                mPlayer.seekTo(a_pos);
            }

            mPlayer.setPlayWhenReady(true);
            mState = PlayState.PLAYING;
        }
    }

    public void rewind(long a_delta) {
        if (mPlayer != null) {
            long pos = mPlayer.getCurrentPosition();
            // Clamped at the start: position 3000 with delta 5000 seeks to 0.
            mPlayer.seekTo(Math.max(pos - a_delta, 0));
        }
    }

    public void seekTo(long a_pos) {
        if (mPlayer != null) {
            mPlayer.seekTo(a_pos);
        }
    }

    public void setPlaySpeed(float a_playSpeed) {
        // Stored even without a player, so the next play uses it.
        mPlaybackSpeed = a_playSpeed;

        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(a_playSpeed));
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // Clearing the reference makes later calls do nothing until play creates a new player.
            mPlayer = null;
        }

        mState = PlayState.STOPPED;
        notifyFinished();
    }

    public interface AudioListener {
        void onFinished();

        void onPaused();
    }
}
