/*
 * Controls recording of one audio note: a record toggle button, a time label and an input level
 * bar. startRecording clears any old file at filePath and starts an AudioRecorder writing there. A
 * Handler then ticks every 100 ms to refresh the time and level, blink the button icon, and stop
 * the recording once 120,500 ms have elapsed. setPath supplies filePath and should run first. Two
 * resource flags choose whether the toggle appears in the hidden layout and whether the time
 * counts down.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taldaro.viewer.player.AudioRecorder;
import com.taldaro.viewer.util.PageFiles;

import com.taldaro.orc.R;

import app.coreutils.FileHelper;
import app.coreutils.FileOps;
import app.coreutils.time.DurationUtils;

/**
 * Manages recording of an audio note.
 */
public class RecordingNoteHolder extends ToggleableView implements View.OnClickListener {

    /**
     * 120 × 1000 + 500 = 120,500 ms: the hard limit on recording length, and also the countdown
     * base.
     */
    private static final int AUTO_HIDE_MS = (20 + 100) * 1000 + 500;

    private static final int UPDATE_INTERVAL_MS = 100;

    private String filePath;
    private final Context context;
    private final boolean showToggle;
    /**
     * When true the label shows time left; when false it shows time elapsed.
     */
    private final boolean isCountdown;

    private final LinearLayout.LayoutParams buttonParams;
    private final View divider;
    private final TextView timeView;
    private final ProgressBar progressBar;
    private final ImageButton toggleButton;

    private AudioRecorder recorder;

    /**
     * When true, hide() shows the divider and toggle regardless of showToggle.
     */
    private boolean controlsVisible = true;

    public RecordingNoteHolder(View view) {
        super(view.findViewById(R.id.recorder));

        context = view.getContext();
        showToggle = context.getResources().getBoolean(R.bool.show_record_button);
        isCountdown = context.getResources().getBoolean(R.bool.record_countdown);

        progressBar = view.findViewById(R.id.record_level);
        // Level bar scale, so readings above 60 show a full bar.
        progressBar.setMax(60);
        divider = view.findViewById(R.id.record_divider);
        timeView = view.findViewById(R.id.record_time);

        toggleButton = view.findViewById(R.id.record_button);
        toggleButton.setOnClickListener(this);
        buttonParams = (LinearLayout.LayoutParams)toggleButton.getLayoutParams();
    }

    @Override
    public void hide() {
        super.hide();

        // The hidden layout gives the button half weight. The showToggle check runs first, and
        // controlsVisible then re-shows both views, so with controlsVisible true the toggle
        // appears even when showToggle is false.
        buttonParams.weight = 0.5f;
        toggleButton.setLayoutParams(buttonParams);

        if (!showToggle) {
            divider.setVisibility(View.GONE);
            toggleButton.setVisibility(View.GONE);
        }

        if (controlsVisible) {
            divider.setVisibility(View.VISIBLE);
            toggleButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();

        // When shown, the button takes full weight and the divider is hidden. The toggle is forced
        // visible in case hide removed it.
        buttonParams.weight = 1f;
        toggleButton.setLayoutParams(buttonParams);

        divider.setVisibility(View.GONE);
        if (!showToggle) {
            toggleButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        // Stops an active recording and the tick chain. The recorder object is kept, so
        // isRecording is false afterwards.
        if (recorder != null && recorder.isRecording()) {
            recorder.stop(701);
        }
        progressHandler.removeMessages(0);
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    public void setPath(String path, int index) {
        filePath = path;
        // An empty path or the literal string "null" falls back to the default recording path for
        // index.
        if (TextUtils.isEmpty(path) || "null".equals(filePath)) {
            filePath = PageFiles.getRecordingPath(context, index);
        }
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
    }

    /**
     * Starts a new recording. Any existing file at the path is deleted first, and any earlier
     * recorder is stopped.
     */
    public void startRecording() {
        // The old recording is deleted so the new one starts empty, and any previous recorder is
        // stopped and dropped before a new one starts.
        if (FileHelper.fileExists(filePath)) {
            FileOps.deleteFilePath(filePath);
        }

        if (recorder != null) {
            recorder.stop(701);
            recorder = null;
        }

        recorder = new AudioRecorder();
        recorder.start(filePath, 701);
        // Clearing queued ticks before sending one keeps a single tick chain.
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
    }

    @Override
    public void onClick(View v) {
        if (R.id.record_button == v.getId()) {
            if (isRecording()) {
                stopRecording();
            } else {
                startRecording();
            }
        }
    }

    public void stopRecording() {
        // The recorder is kept rather than nulled. Dropping the ticks ends the blink, and the icon
        // returns to ic_record.
        if (recorder != null && recorder.isRecording()) {
            recorder.stop(701);
        }

        progressHandler.removeMessages(0);
        toggleButton.setImageResource(R.drawable.ic_record);
    }

    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        // Blink state and the count of ticks since the last toggle, kept inside the handler.
        private boolean toggleState = false;
        private int tick = 0;

        private void toggleIcon() {
            toggleState = !toggleState;
            tick = 0;
            toggleButton.setImageResource(toggleState ?
                R.drawable.ic_record : R.drawable.ic_record_on);
        }

        private long remainingTime(long time) {
            // Countdown example: 30,000 ms elapsed shows 90,500 ms.
            return isCountdown ? AUTO_HIDE_MS - time : time;
        }

        @Override
        public void handleMessage(Message msg) {
            // With no recorder the message is dropped without rescheduling, which ends the chain.
            if (recorder == null) {
                return;
            }

            final long elapsed = recorder.getElapsedMillis();
            // Past the limit, stopRecording ends the recording and clears pending ticks, and this
            // tick does not reschedule.
            if (AUTO_HIDE_MS < elapsed) {
                stopRecording();
                return;
            }

            // The comparison sees tick before the increment, so the toggle fires on the tick that
            // finds it at 7, and toggleIcon resets it to 0.
            if (tick++ == 7) { // 700 ms
                toggleIcon();
            }

            timeView.setText(DurationUtils.formatDuration(remainingTime(elapsed)));
            progressBar.setProgress(recorder.getLevel());
            sendEmptyMessageDelayed(0, UPDATE_INTERVAL_MS);
        }
    };
}
