package com.fenvalio.recording;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays the reference audio of one sentence from its url; one player per sentence play.
 */
public class SentencePlayer {

    private static final String TAG = "SentencePlayer";

    private MediaPlayer mediaPlayer;
    private boolean playing;

    /** Starts playing url once it is prepared; a null or unreadable url plays nothing. */
    public void play(String url) {
        if (url == null) {
            return;
        }
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(player -> {
            if (playing) {
                player.start();
            }
        });
        mediaPlayer.setOnCompletionListener(player -> stop());
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            stop();
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            playing = true;
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + url, e);
            stop();
        }
    }

    /** True from play() until the audio ends or stop() is called. */
    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
                // Not prepared yet: release below is enough.
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
