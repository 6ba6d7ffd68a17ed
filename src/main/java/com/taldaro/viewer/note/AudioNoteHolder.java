/*
 * Drives the playback controls for one audio note: a play button, a seek bar, position and
 * remaining-time labels, and a loading label. A click is routed through getPlaybackState to pause,
 * resume, a fresh MediaPlayer, or a download. Download start, progress and stop arrive as Otto bus
 * events, which reach the holder only between show() and hide(). A static id set, shared by every
 * holder, marks resources that are mid-download and blocks play clicks for them. While a player
 * exists, a Handler ticks every 100 ms to refresh the labels and the seek bar.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvezo.media.MediaUtils;
import com.fenvezo.widget.listener.SeekBarChangeAdapter;
import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;

import com.taldaro.orc.R;

import app.coreutils.FileHelper;
import app.coreutils.FileOps;
import app.coreutils.time.DurationUtils;
import app.event.TimeModels;

import network.NetworkUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Show controls for playing recorded audio note.
 */
public class AudioNoteHolder extends ToggleableView implements View.OnClickListener {

    /**
     * Seek bar scale: progress is position * 1000 / duration, so 30,000 ms into a 120,000 ms clip
     * gives 250.
     */
    private static final int PROGRESS_MAX = 1000;

    private static final int UPDATE_INTERVAL_MS = 100;

    /**
     * Static, so it is shared by every holder. It holds ids whose download has started in
     * onStartDownload and has not yet been stopped or hidden, and play clicks for these ids are
     * ignored.
     */
    private static final Set<Long> downloadingIds = new HashSet<>();

    /**
     * RESOURCE_NOT_FOUND means there is no player and no local file, and it leads onClick to start
     * a download.
     */
    private enum PlaybackState {
        STOP, PAUSED, PLAYING, RESOURCE_NOT_FOUND
    }

    private void requestDownload() {
        // Posts StartDownload for this holder's id. Any registered holder with the same id, this
        // one included, answers in onStartDownload by showing the spinning loading icon.
        EventBusHolder.post(new TimeModels.StartDownload(resourceId));
    }

    /**
     * Deletes the local audio file and resets the play button.
     */
    private void discardFile() {
        if (FileHelper.fileExists(filePath)) {
            FileOps.deleteFilePath(filePath);
        }

        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_play);
        }
    }

    private void downloadFile() {
        // Used by the Retry button of the download-failed dialog; onClick builds its own task the
        // same way.
        AudioDownloadTask task = new AudioDownloadTask(context, resourceId);
        task.execute();
    }

    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // The player keeps its position on pause, so isPaused stays true and the next click
        // resumes instead of restarting. Dropping queued ticks stops the label refresh.
        playButton.setImageResource(R.drawable.ic_play);
        progressHandler.removeMessages(0);
    }

    private void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        playButton.setImageResource(R.drawable.ic_pause);
        // Clearing queued ticks before sending one keeps a single tick chain; repeated resumes
        // would otherwise run parallel chains and refresh faster than every 100 ms.
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
    }

    private void handleDownloadResult(int result) {
        // Any result code other than these three is ignored.
        switch (result) {
            case AudioDownloadTask.RESULT_NOT_FOUND:
                // Not found: OK posts a RemoveRequest for this resource through requestRemoval.
                new AlertDialog.Builder(context)
                    .setMessage(R.string.audio_not_found)
                    .setPositiveButton(R.string.ok, this::requestRemoval)
                    .show();
                break;
            case AudioDownloadTask.RESULT_FAILED:
                // Failed: Retry starts a new download task, and Cancel deletes any local file and
                // resets the play icon.
                new AlertDialog.Builder(context)
                    .setMessage(R.string.audio_download_failed)
                    .setPositiveButton(R.string.retry, this::confirmDownload)
                    .setNegativeButton(R.string.cancel, this::cancelDownload)
                    .show();
                break;
            case AudioDownloadTask.RESULT_SUCCESS:
                // Success: onStopDownload has already switched filePath to the downloaded file, so
                // the new player opens it.
                preparePlayer();
                break;
        }
    }

    private boolean isDownloading() {
        // Reads the static set, so it reflects a download for this id started by any holder.
        return downloadingIds.contains(resourceId);
    }

    private void confirmDownload(DialogInterface dialog, int which) {
        downloadFile();
    }

    private void cancelDownload(DialogInterface dialog, int which) {
        discardFile();
    }

    private void requestRemoval(DialogInterface dialog, int which) {
        EventBusHolder.post(new TimeModels.RemoveRequest(resourceId));
    }

    /**
     * OK handler for the no-network dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onPrepared(MediaPlayer mp) {
        // Playback starts here once the player reports prepared, and the tick chain is restarted
        // the same way as in resumePlayback.
        mediaPlayer.start();

        playButton.setImageResource(R.drawable.ic_pause);
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
    }

    private void onCompletion(MediaPlayer mp) {
        // Resets the controls to the start. The duration is read before releasePlayer nulls
        // mediaPlayer; after that getPlaybackState reports STOP while the file exists, so the next
        // click builds a new player.
        seekBar.setProgress(0);
        positionText.setText(DurationUtils.formatDuration(0L));
        durationText.setText(DurationUtils.formatDuration(mediaPlayer.getDuration()));

        releasePlayer();
    }

    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mediaPlayer != null) {
                final int position = mediaPlayer.getCurrentPosition();
                final int duration = mediaPlayer.getDuration();
                // Widened to long before multiplying, because a 3,000,000 ms position times 1000
                // exceeds the int range.
                final int progress = (int) ((long) position * PROGRESS_MAX / duration);

                positionText.setText(DurationUtils.formatDuration(position));
                // The second label shows time left, for example 90,000 ms at 30,000 of 120,000.
                durationText.setText(DurationUtils.formatDuration(duration - position));
                seekBar.setProgress(progress);

                sendEmptyMessageDelayed(0, UPDATE_INTERVAL_MS);
            }
        }
    };

    /**
     * Both are set from outside before bind(), which reads them. resourceId keys the bus events
     * and the downloading set; filePath is the local audio file.
     */
    private long resourceId;
    private String filePath;

    private final Context context;
    private final ImageButton playButton;
    private final TextView positionText;
    private final TextView durationText;
    private final SeekBar seekBar;
    /**
     * Null whenever nothing is prepared; the state checks and the tick chain key off this.
     */
    private MediaPlayer mediaPlayer;
    private final TextView loadingText;

////////////////////////////////////////// UI

    public AudioNoteHolder(View container) {
        // The toggleable root is the audio_player view, while the other controls are looked up in
        // the whole container.
        super(container.findViewById(R.id.audio_player));
        context = container.getContext();

        loadingText = container.findViewById(R.id.audio_loading);

        positionText = container.findViewById(R.id.audio_position);
        durationText = container.findViewById(R.id.audio_remaining);

        seekBar = container.findViewById(R.id.audio_seek_bar);

        playButton = container.findViewById(R.id.audio_play);
        playButton.setOnClickListener(this);
    }

    /**
     * Any earlier player is stopped and released first, so a holder drives at most one player.
     * prepare() is synchronous. A failure here is logged, the player is released, and nothing plays.
     */
    public void preparePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
            mediaPlayer.setOnCompletionListener(this::onCompletion);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();

        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Resets the controls for the current filePath and resourceId: a present file shows position 0
     * and its full duration, and a missing one shows placeholders.
     */
    public void bind() {
        // SeekBar
        if (FileHelper.fileExists(filePath)) {
            long duration = MediaUtils.getDurationMillis(filePath);
            positionText.setText(DurationUtils.formatDuration(0L));
            durationText.setText(DurationUtils.formatDuration(duration));
        } else {
            positionText.setText("--:--");
            durationText.setText("--:--");
        }

        seekBar.setMax(PROGRESS_MAX);
        seekBar.setProgress(0);
        // Only user drags seek. The tick chain's setProgress calls also reach this listener, with
        // fromUser false, and are ignored.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mediaPlayer != null) {
                        // Maps bar progress back to milliseconds: 250 on a 120,000 ms clip seeks
                        // to 30,000.
                        int position = (int) ((long) mediaPlayer.getDuration() * AudioNoteHolder.this.seekBar.getProgress() / PROGRESS_MAX);
                        mediaPlayer.seekTo(position);
                    }
                }
            }
        });

        // Download progress
        if (isDownloading()) {
            // While this id is still downloading, shows 0.00% and after 540 ms re-posts
            // StartDownload so onStartDownload restores the spinning icon. The holder receives it
            // only if show() has registered it by then.
            loadingText.setText(String.format(Locale.US, "%s%.2f%s", "Loading ", 0f, "%"));
            loadingText.setVisibility(View.VISIBLE);
            loadingText.postDelayed(this::requestDownload, 540L);
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * With no player this only resets the icon and clears queued ticks.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        playButton.setImageResource(R.drawable.ic_play);
        progressHandler.removeMessages(0);
    }

    @Override
    public void hide() {
        super.hide();

        playButton.setVisibility(View.GONE);
        // Event bus subscriptions are held only while the view is shown. A hidden holder receives
        // no download events, so its resource no longer counts as downloading.
        EventBusHolder.unregister(this);
        downloadingIds.remove(resourceId);
    }

    @Override
    public void show() {
        super.show();

        playButton.setVisibility(View.VISIBLE);
        // Registering here is what lets onStartDownload, onDownloadProgressUpdate and
        // onStopDownload fire.
        EventBusHolder.register(this);
    }

    @Override
    public void release() {
        // Drops the file path as well as the player, so a new path has to be set before a file can
        // play again.
        filePath = null;
        releasePlayer();
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks from other views and every click while this resource is downloading.
        if (R.id.audio_play != v.getId() || isDownloading()) {
            return;
        }

        switch (getPlaybackState()) {
            case PLAYING:
                pausePlayback();
                break;
            case PAUSED:
                resumePlayback();
                break;
            case STOP:
                // STOP builds a fresh player from the start of the file, and playback begins in
                // onPrepared.
                preparePlayer();
                break;
            case RESOURCE_NOT_FOUND:
                // Without network only an informational dialog appears, and nothing is queued.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    new AudioDownloadTask(context, resourceId).execute();
                } else {
                    new AlertDialog.Builder(context)
                        .setMessage(R.string.network_unavailable)
                        .setPositiveButton(R.string.ok, AudioNoteHolder::dismissDialog)
                        .show();
                }
                break;
        }
    }

    @Subscribe
    public void onDownloadProgressUpdate(TimeModels.DownloadProgress event) {
        // Only this holder's resource counts. Progress shows with two decimals, so 42.5 becomes
        // "Loading 42.50%", and Locale.US keeps the decimal point a dot.
        if (loadingText == null || event.id != resourceId) {
            return;
        }

        loadingText.setText(String.format(Locale.US, "%s%.2f%s", "Loading ", event.progress, "%"));
    }

    @SuppressLint("ResourceType")
    @Subscribe
    public void onStartDownload(TimeModels.StartDownload event) {
        if (event.id != resourceId) {
            return;
        }

        // Marks the id for every holder, so clicks are ignored until StopDownload or hide.
        downloadingIds.add(resourceId);

        playButton.setImageResource(R.drawable.ic_loading);
        playButton.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));

        loadingText.setText(String.format(Locale.US, "%s%.2f%s", "Loading ", 0f, "%"));
        loadingText.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onStopDownload(TimeModels.StopDownload event) {
        if (event.id != resourceId) {
            return;
        }

        playButton.clearAnimation();
        playButton.setImageResource(R.drawable.ic_play);
        loadingText.setVisibility(View.GONE);

        // Use the downloaded file if it exists
        if (FileHelper.fileExists(event.path)) {
            // filePath is switched before handleDownloadResult because the success branch prepares
            // a player from filePath. If no file exists at event.path, the old path is kept.
            long duration = MediaUtils.getDurationMillis(event.path);
            filePath = event.path;
            positionText.setText(DurationUtils.formatDuration(0L));
            durationText.setText(DurationUtils.formatDuration(duration));
        }

        handleDownloadResult(event.result);

        // Removal here lifts the click block for every holder of this id.
        downloadingIds.remove(resourceId);
    }

////////////////////////////////////////// State

    public PlaybackState getPlaybackState() {
        // Checked in priority order: playing, then paused (a player with position past 0), then a
        // file on disk for STOP, else RESOURCE_NOT_FOUND. A prepared player still at position 0
        // and not playing falls through to the file check.
        PlaybackState state = PlaybackState.RESOURCE_NOT_FOUND;

        if (isPlaying()) {
            state = PlaybackState.PLAYING;
        } else if (isPaused()) {
            state = PlaybackState.PAUSED;
        } else if (FileHelper.fileExists(filePath)) {
            state = PlaybackState.STOP;
        }

        return state;
    }

    public boolean isPaused() {
        // Any non-playing player past position 0 counts as paused. After completion the player is
        // released, so a finished clip is not paused.
        return mediaPlayer != null && mediaPlayer.getCurrentPosition() > 0;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
