package com.fenvalio.recording;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.fenvezo.wrapper.EventBusHolder;

import java.io.File;
import java.io.IOException;

import event.RecordEvents;

/**
 * Records the user's reading of one sentence into an m4a file and plays that file back. The
 * state tells which of the two is running.
 */
public class SentenceRecorder {

    private static final String TAG = "SentenceRecorder";

    /** Neither recording nor playing. */
    public static final int STATE_STOPPED = 0;
    /** The microphone is being recorded. */
    public static final int STATE_RECORDING = 1;
    /** The recording is being played back. */
    public static final int STATE_PLAYING = 2;

    /** MediaRecorder.getMaxAmplitude() never exceeds this. */
    public static final int MAX_AMPLITUDE = 32767;

    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private String filePath;
    private int state = STATE_STOPPED;

    public int getState() {
        return state;
    }

    public String getFilePath() {
        return filePath;
    }

    /** Starts recording sentence sentenceId of book bid into the cache folder. */
    public void start(Context context, String bid, int sentenceId) {
        File file = new File(context.getCacheDir(), "record_" + bid + "_" + sentenceId + ".m4a");
        if (file.exists()) {
            file.delete();
        }
        filePath = file.getAbsolutePath();

        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(filePath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            state = STATE_RECORDING;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording could not start", e);
            releaseRecorder();
        }
    }

    /** Plays the recording back, continuing where a previous playback was paused. */
    public void start() {
        if (filePath == null || !new File(filePath).exists()) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(player -> {
                state = STATE_STOPPED;
                releasePlayer();
                EventBusHolder.post(new RecordEvents.PlayComplete());
            });
            try {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "playback could not start", e);
                releasePlayer();
                return;
            }
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
    }

    /** Ends the recording; the file is then complete. */
    public void stopRecording() {
        if (state == STATE_RECORDING && mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no data was recorded; the file is then unusable.
                Log.w(TAG, "recording stopped without data", e);
            }
            releaseRecorder();
            state = STATE_STOPPED;
        }
    }

    /** Pauses the playback; start() continues it. */
    public void pausePlayback() {
        if (state == STATE_PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            state = STATE_STOPPED;
        }
    }

    /** The loudness since the last call while recording, 0..MAX_AMPLITUDE. */
    public int getAmplitude() {
        if (state == STATE_RECORDING && mediaRecorder != null) {
            return mediaRecorder.getMaxAmplitude();
        }
        return 0;
    }

    /** The playback position as an angle of 0..360 for a progress wheel. */
    public int getLevel() {
        if (mediaPlayer == null) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        if (duration <= 0) {
            return 0;
        }
        return (int) (360L * mediaPlayer.getCurrentPosition() / duration);
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
