/*
 * Keeps one retained fragment that owns at most one AudioPlayer and forwards playback calls to it.
 * While no player exists it answers with defaults: position 0, duration 0, speed 1, STOPPED and
 * not playing. Listeners live in the fragment's own list, so each player that play creates is
 * given every registered listener. A static flag marks a pause that happens while the activity is
 * not finishing, and it is cleared 180 ms after the next resume. Between onResume and onPause the
 * fragment is on the event bus and pauses its audio when a playback-started event arrives.
 */
package com.taldaro.viewer.view.audio;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.player.AudioPlayer;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.event.ViewerConstants;

public class AudioFragment extends Fragment {
    public static final String TAG = "AudioFragment";

    public static final int REWIND_INTERVAL_MS = 5000;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built fragment;
     * onDestroy sets it back to null.
     */
    private static volatile AudioFragment sInstance;
    private static boolean suppressResume;
    private AudioPlayer mPlayer;
    private String mSourcePath;
    /**
     * Outlives each player; play copies every entry into the new player, so listeners need not be
     * re-added after a track change.
     */
    private final List<AudioPlayer.AudioListener> mListeners = new ArrayList<>();

    /**
     * The inner null check, taken under the class lock, stops two threads that both saw null from
     * creating two instances.
     */
    public static AudioFragment getInstance() {
        if (sInstance == null) {
            synchronized (AudioFragment.class) {
                if (sInstance == null) {
                    sInstance = new AudioFragment();
                }
            }
        }
        return sInstance;
    }

    public static boolean isResumeSuppressed() {
        return suppressResume;
    }

    private static void clearResumeSuppression() {
        suppressResume = false;
    }

    /**
     * The list keeps duplicates, so a listener added twice is copied twice into every later
     * player.
     */
    public void addAudioListener(AudioPlayer.AudioListener listener) {
        mListeners.add(listener);
        if (mPlayer != null) {
            mPlayer.addAudioListener(listener);
        }
    }

    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0L;
    }

    public float getPlaySpeed() {
        return mPlayer != null ? mPlayer.getPlaySpeed() : 1f;
    }

    public String getSourcePath() {
        return mSourcePath;
    }

    public AudioPlayer.PlayState getState() {
        return mPlayer != null ? mPlayer.getState() : AudioPlayer.PlayState.STOPPED;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void play(Context context, String sourcePath) {
        // Speed is read before the old player is stopped so the new one keeps it. At 1.5x, playing
        // another path starts the new player at 1.5x; with no old player it starts at 1x.
        float playSpeed = (mPlayer == null) ? 1f : mPlayer.getPlaySpeed();
        if (mPlayer != null) {
            // The old player is stopped first so two players never sound at once.
            mPlayer.stop();
        }
        mPlayer = new AudioPlayer();
        for (AudioPlayer.AudioListener listener : mListeners) {
            mPlayer.addAudioListener(listener);
        }
        mPlayer.setPlaySpeed(playSpeed);
        mPlayer.play(context, sourcePath);
        mSourcePath = sourcePath;
    }

    public void play(String sourcePath) {
        play(getActivity(), sourcePath);
    }

    public void removeAudioListener(AudioPlayer.AudioListener listener) {
        mListeners.remove(listener);
        if (mPlayer != null) {
            mPlayer.removeAudioListener(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains the instance across configuration changes, so the player and its listeners
        // survive a rotation instead of being rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.setPlaySpeed(1);
            mPlayer.stop();
            mPlayer = null;
        }
        // Clearing the singleton lets the next getInstance build a fresh fragment instead of
        // returning this destroyed one.
        sInstance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // True when the pause is not caused by the activity finishing, such as a configuration
        // change or the app going to the background.
        suppressResume = !getActivity().isFinishing();
        EventBusHolder.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stays set for 180 ms after resuming and is then cleared on this thread's
        // looper.
        new Handler().postDelayed(AudioFragment::clearResumeSuppression, 180L);
        EventBusHolder.register(this);
    }

    @Subscribe
    public void onVideoResume(
            ViewerConstants.PlaybackStarted opened) {
        if (isPlaying()) {
            pause();
        }
    }

    public void resumeFrom(long position) {
        if (mPlayer != null) {
            mPlayer.resume(position);
        }
    }

    public void rewind() {
        if (mPlayer != null) {
            mPlayer.rewind(REWIND_INTERVAL_MS);
        }
    }

    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    public void setPlaySpeed(float spd) {
        if (mPlayer != null) {
            mPlayer.setPlaySpeed(spd);
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }
}
