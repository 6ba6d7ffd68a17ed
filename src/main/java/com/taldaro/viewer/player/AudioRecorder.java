/*
 * Records microphone audio to an MPEG-4/AAC file and reports progress over the event bus. start()
 * prepares the file, then configures and starts a MediaRecorder, and posts RecordingStarted only
 * if both prepare and start succeed. stop() releases the recorder and posts the file path, while
 * getLevel() reads the live recorder. The error listener clears the shared recorder, so a later
 * stop() does nothing.
 */
package com.taldaro.viewer.player;

import android.media.MediaRecorder;

import app.event.ViewerConstants;

import util.MathUtils;

import com.fenvezo.wrapper.EventBusHolder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private static final int AMPLITUDE_FLOOR = 15;
    private static final int AMPLITUDE_REFERENCE = AMPLITUDE_FLOOR;
    private static final int AMPLITUDE_DB_SCALE = 23;
    public static final int MAX_LEVEL = 60;

    public static final int STATE_IDLE = 0;
    public static final int STATE_STOPPED = STATE_IDLE;
    public static final int STATE_RECORDING = 1;

    private int state = STATE_IDLE;
    private long startTime = 0;
    private MediaRecorder recorder = null;
    private File outputFile = null;

    /**
     * Frees the recorder and marks the state stopped without posting any event. Because recorder
     * becomes null, a later stop() returns early, so no RecordingStopped follows an error.
     */
    private void handleError(MediaRecorder recorder, int what, int extra) {
        recorder.reset();
        recorder.release();
        this.recorder = null;
        state = STATE_STOPPED;
    }

    /**
     * The path must contain File.separator, since the directory is cut at its last one; without it
     * substring(0, -1) throws. startTime is set here, before the recorder exists.
     */
    private void prepareOutput(String path, int layerIndex) {
        File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));

        if(!dir.exists()) {
            dir.mkdirs();
        }

        if(outputFile == null || !outputFile.getPath().equals(new File(path).getPath())) {
            outputFile = new File(path);
        }

        startTime = System.currentTimeMillis();
        EventBusHolder.post(new ViewerConstants.PrepareRecordingEvent(layerIndex));
    }

    public int getLevel() {
        double level = 0;
        if(state == STATE_RECORDING && recorder != null) {
            // Example: a peak of 1500 gives 23 * log10(1500 / 15) - 15 = 23 * 2 - 15 = 31. A peak
            // of 0 gives negative infinity, which casts to Integer.MIN_VALUE before clamping.
            level = AMPLITUDE_DB_SCALE * Math.log10(recorder.getMaxAmplitude() / (double) AMPLITUDE_REFERENCE) - AMPLITUDE_FLOOR;
        }
        return MathUtils.clamp(0, (int) level, MAX_LEVEL);
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }
    
    public boolean isRecording() {
        return state == STATE_RECORDING;
    }

    //API - AudioRecorder
    public void start(String path, int layerIndex) {
        prepareOutput(path, layerIndex);

        // MediaRecorder needs this order: source, then format, then encoder settings, then output
        // file, then prepare and start. The bit rate is 65536 bps.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOnErrorListener((r, what, extra)->handleError(r, what, extra));
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(64 * 1024);
        recorder.setAudioSamplingRate(44100);
        recorder.setOutputFile(outputFile.getAbsolutePath());

        //try to start
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException ise) {
            // On failure state stays as it was and no started event is posted.
            recorder.reset();
            recorder.release();
            recorder = null;
            return;
        } catch (IOException ioe) {
            recorder.reset();
            recorder.release();
            recorder = null;
            return;
        }

        state = STATE_RECORDING;
        EventBusHolder.post(new ViewerConstants.RecordingStarted(layerIndex));
    }

    public void stop(int layerIndex) {
        if(recorder == null) {
            return;
        }

        try {
            recorder.stop();
        } catch(RuntimeException re) {
            re.printStackTrace();
        } finally {
            recorder.release();
            recorder = null;
        }

        state = STATE_STOPPED;
        EventBusHolder.post(new ViewerConstants.RecordingStopped(layerIndex, outputFile.getAbsolutePath()));
    }
}
