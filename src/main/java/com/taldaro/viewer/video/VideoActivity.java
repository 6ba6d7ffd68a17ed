/*
 * Plays one video, from a file path or a URI given in the launching intent, with its own
 * play/pause button, seek bar, elapsed and remaining time, one-line subtitles and an optional
 * Karaoke script. onCreate reads resource flags and intent extras, takes subtitle and script data
 * from SubtitleUtil's static state, wires up the views and opens the source. The prepared callback
 * records the duration, seeks to the start position and then plays or pauses. While playback runs,
 * a Handler reposts itself every 60 ms and pushes the current position to the labels, seek bar,
 * subtitle text and Karaoke highlight. Positions are saved to PlaybackHistory on pause, seek,
 * release and completion. Leaving the screen posts bus events, and finish writes the subtitle
 * choice back to SubtitleUtil.
 */
package com.taldaro.viewer.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvezo.widget.listener.SeekBarChangeAdapter;
import com.fenvezo.wrapper.EventBusHolder;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.viewer.drm.DrmHelper;
import com.taldaro.viewer.video.subtitle.Subtitle;
import com.taldaro.viewer.view.karaoke.KaraokeView;
import com.squareup.otto.Subscribe;

import app.event.ViewerConstants;

import resources.R;

import app.coreutils.time.DurationUtils;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Activity for video playback with custom controls and subtitle support.
 * Includes playback controls, subtitle toggle, and Karaoke-style captions.
 */
public class VideoActivity extends Activity implements View.OnClickListener {
    /**
     * The seek bar maximum, so progress is measured in thousandths of the duration.
     */
    private static final int SEEKBAR_MAX = 1000;
    /**
     * Message code for the progress loop. It equals SEEKBAR_MAX in value but is used only as
     * a message id.
     */
    private static final int MSG_PROGRESS = 1000;
    /**
     * 60 ms gives about 16 updates per second (1000 / 60 ≈ 16.7).
     */
    private static final int UPDATE_INTERVAL_MS = 60;

    /** Data source type: local file path (103) or URI (104). */
    private int sourceType;

    /** Computed video duration in milliseconds. */
    private int duration;

    /** File path or URI of the video. */
    private String source;

    /** Time of the video to start playback. */
    private int startPosition;

    /** Whether the video file should be played immediately after loading. */
    private boolean resumePlaying;

    /** Whether DRM handling is enabled. */
    private boolean drmEnabled;

    /** Whether seeking with the seek bar is disabled. */
    private boolean mustWatch;

    /** Whether to show a subtitle menu. */
    private boolean subtitlesEnabled;

    /** Whether to show a Karaoke view. */
    private boolean karaokeEnabled;

    /** Whether the close button is hidden. */
    private boolean hideNavButton;

    /** Whether the current video has finished playing. */
    private boolean playbackEnded;

    private VideoView videoView;

    private SeekBar seekBar;

    private Dialog loadingDialog;

    private View subtitleButton;

    private TextView subtitleLabel;

    private TextView currentTimeView;

    /** Remaining (total - current). */
    private TextView remainingTimeView;

    private ImageButton playPauseButton;

    private KaraokeView karaokeView;

    private TextView subtitleTextView;

    private SubtitleMenu subtitleMenu;

    private Map<String, Collection<Subtitle>> subtitleMap;

    /** Currently selected subtitle cues. */
    private Collection<Subtitle> subtitles;

    /**
     * A Handler built without a looper binds to the thread that constructs the activity, which is
     * the main thread, so handleMessage can touch views.
     */
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removing the message before reposting keeps at most one pending MSG_PROGRESS, so a
            // further sendEmptyMessage from start or resume does not start a second loop. The loop
            // stops only when pause, completion, release or onDestroy removes the message.
            progressHandler.removeMessages(MSG_PROGRESS);
            progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, UPDATE_INTERVAL_MS);
            refreshProgress();
        }
    };

    @SuppressLint("SetTextI18n")
    private void updateProgress(int position) {
        // Before duration is known (the intent default is 0) nothing is updated, and this also
        // prevents the division below from dividing by zero.
        if (duration > 0) {
            currentTimeView.setText(DurationUtils.formatDuration(position));
            remainingTimeView.setText("-" + DurationUtils.formatDuration(duration - position));
            if (!seekBar.isPressed()) {
                // The long cast avoids int overflow, since 1000 × position would overflow past
                // about 2,147,483 ms. Example: position 90,000 of 360,000 gives 250. The bar is
                // left alone while it is pressed so that updates do not fight the user's drag.
                seekBar.setProgress((int) ((long) SEEKBAR_MAX * position / duration));
            }
            if (subtitlesEnabled) {
                // When subtitles are off, subtitles is null, findCueAt returns null and
                // showSubtitle hides the text.
                Subtitle subtitle = SubtitleUtil.findCueAt(subtitles, position);
                showSubtitle(subtitle);
            }
            if (karaokeEnabled && karaokeView != null) {
                karaokeView.updateHighlight(position);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void onPlaybackCompleted() {
        // The saved position is reset to 0 so the next open of this source starts from the
        // beginning.
        PlaybackHistory.savePosition(this, source, 0);
        progressHandler.removeMessages(MSG_PROGRESS);
        playPauseButton.setImageResource(R.drawable.btn_video_play);
        seekBar.setProgress(SEEKBAR_MAX);
        currentTimeView.setText(DurationUtils.formatDuration(duration));
        remainingTimeView.setText("-" + DurationUtils.formatDuration(0));
        playbackEnded = true;
        EventBusHolder.post(new ViewerConstants.LoadEvent(source));
    }

    private void clearDrmCache() {
        // 103 is the file-path source type, the only one for which DRM caching is done.
        if (drmEnabled && sourceType == 103) {
            DrmHelper.clearCache(this, source);
        }
    }

    /**
     * Passed to the Karaoke view as its tap callback. It updates the display with the target
     * position directly instead of waiting for the player to report it.
     */
    private void seekAndUpdate(int position) {
        seekTo(position);
        updateProgress(position);
    }

    private void onPlayPauseClicked(View view) {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    private void onVideoPrepared(final MediaPlayer player) {
        // onVideoReady has to run first, because it sets the duration that updateProgress and the
        // seek bar depend on.
        onVideoReady();
        if (resumePlaying) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    private void onVideoCompleted(MediaPlayer player) {
        onPlaybackCompleted();
    }

    private void showSubtitle(Subtitle subtitle) {
        if (subtitle != null) {
            subtitleTextView.setText(Html.fromHtml(subtitle.content));
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void pausePlayback() {
        PlaybackHistory.savePosition(this, source, videoView.getCurrentPosition());
        progressHandler.removeMessages(MSG_PROGRESS);
        playPauseButton.setImageResource(R.drawable.btn_video_play);
        videoView.pause();
    }

    private void onVideoReady() {
        duration = videoView.getDuration();
        // startPosition comes from the "current" extra, so playback resumes where the calling
        // screen left off.
        videoView.seekTo(startPosition);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void releasePlayer() {
        // The position is saved here only while playing, because pausing and seeking have already
        // saved it otherwise.
        if (videoView.isPlaying()) {
            PlaybackHistory.savePosition(this, source, videoView.getCurrentPosition());
        }
        videoView.stopPlayback();
        // The view is nulled right after stopping; the seek listener checks for null before it
        // seeks.
        videoView = null;
        progressHandler.removeMessages(MSG_PROGRESS);
        // The DRM cache is cleared only in hidden-close-button mode, matching the prepareCache
        // call in onCreate under the same condition.
        if (hideNavButton) {
            clearDrmCache();
        }
    }

    private void startPlayback() {
        // Replaying after the end first scrolls the script back to the top.
        if (karaokeEnabled && playbackEnded) {
            karaokeView.setScriptScrollY(0);
        }
        progressHandler.sendEmptyMessage(MSG_PROGRESS);
        playPauseButton.setImageResource(R.drawable.btn_video_pause);
        videoView.start();
        playbackEnded = false;
    }

    private void seekTo(int position) {
        videoView.seekTo(position);
        refreshProgress();
        // The application context is used for saving, so nothing holds on to the activity.
        PlaybackHistory.savePosition(getApplicationContext(), source, position);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void openSource(final int sourceType, final String source) {
        switch (sourceType) {
            // A URI source shows a loading dialog, which onVideoReady dismisses; a file path opens
            // without one. Any other type opens nothing.
            case 104:
                videoView.setVideoURI(Uri.parse(source));
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                break;
            case 103:
                videoView.setVideoPath(source);
                break;
        }
    }

    /**
     * Same as startPlayback except that it does not reset the Karaoke scroll; it is used from the
     * prepared callback.
     */
    private void resumePlayback() {
        progressHandler.sendEmptyMessage(MSG_PROGRESS);
        playPauseButton.setImageResource(R.drawable.btn_video_pause);
        videoView.start();
        playbackEnded = false;
    }

    private void toggleSubtitleMenu(View view) {
        if (subtitlesEnabled && subtitleMenu != null) {
            if (subtitleMenu.isMenuShown()) {
                subtitleMenu.dismiss();
            } else {
                int dx = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_x);
                int dy = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_y);

                // When there is only one language the menu is shorter, so a different vertical
                // offset is used.
                if (subtitleMap != null && subtitleMap.size() == 1) {
                    dy = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_y_single);
                }

                subtitleMenu.showAsDropDown(view, dx, dy);
            }
        }

        // The same tap can also toggle the Karaoke script. The button's activated state records
        // whether the script is revealed, and that state is read when closing.
        if (karaokeEnabled) {
            karaokeView.setVisibility((view.isActivated()) ? View.GONE : View.VISIBLE);
            view.setActivated(!view.isActivated());
        }
    }

    private void refreshProgress() {
        if (duration > 0) {
            updateProgress(videoView.getCurrentPosition());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish. It stores the current cues and label text so the next
        // VideoActivity opens with the same choice, and only when languages exist.
        if (subtitleLabel != null && subtitleMap != null && subtitleMap.size() > 0) {
            SubtitleUtil.setSubtitles(subtitles, subtitleMap, subtitleLabel.getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        EventBusHolder.post(new ViewerConstants.ExitEvent());
        releasePlayer();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.video_close == id) {
            // Playback state is captured before releasePlayer nulls videoView.
            boolean isPlaying = videoView.isPlaying();
            int position = videoView.getCurrentPosition();
            releasePlayer();
            finish();
            // subtitleButton is non-null whenever subtitles exist or the Karaoke view has
            // captions, but the script state is only added when Karaoke is enabled.
            if (karaokeEnabled && subtitleButton != null) {
                boolean isScriptRevealed = subtitleButton.isActivated();
                int scriptPosition = karaokeView.getScriptScrollY();
                EventBusHolder.post(new ViewerConstants.PlaybackStateEvent(isPlaying, position, isScriptRevealed, scriptPosition));
            } else {
                EventBusHolder.post(new ViewerConstants.PlaybackStateEvent(isPlaying, position));
            }
        } else if (R.id.video_back == id) {
            EventBusHolder.post(new ViewerConstants.ExitEvent());
            releasePlayer();
            finish();
        } else if (R.id.video_subtitle_button == id) {
            toggleSubtitleMenu(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (subtitleMenu != null && subtitleMenu.isMenuShown()) {
            subtitleMenu.dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);

        Intent intent = getIntent();

        drmEnabled = getResources().getBoolean(R.bool.drm_enabled);
        subtitlesEnabled = getResources().getBoolean(R.bool.subtitle_enabled);
        karaokeEnabled = getResources().getBoolean(R.bool.karaoke_enabled);
        hideNavButton = getResources().getBoolean(R.bool.hide_close_button);

        // If the extra is missing, the source is treated as a file path (103).
        sourceType = intent.getIntExtra("sourceType", 103);
        source = intent.getStringExtra("source");
        startPosition = intent.getIntExtra("current", 0);
        // Using the intent's duration lets progress show before the player is prepared;
        // onVideoReady replaces it with the player's value.
        duration = intent.getIntExtra("duration", 0);

        // Without the extra, playback starts as soon as the video is prepared.
        resumePlaying = intent.getBooleanExtra("isPlaying", true);
        mustWatch = intent.getBooleanExtra("mustWatch", false);

        if (subtitlesEnabled) {
            subtitles = SubtitleUtil.getSubtitles();
            subtitleMap = SubtitleUtil.getSubtitleMap();
            if (subtitleMap != null && subtitleMap.size() > 0) {
                // The menu, label and button are set up only when at least one language is
                // available.
                subtitleMenu = new SubtitleMenu(this, subtitleMap);

                subtitleLabel = findViewById(R.id.video_subtitle_label);
                subtitleLabel.setVisibility(View.VISIBLE);
                subtitleLabel.setText(SubtitleUtil.getSubtitleTitle());

                subtitleButton = findViewById(R.id.video_subtitle_button);
                subtitleButton.setVisibility(View.VISIBLE);
                subtitleButton.setOnClickListener(this);
            }
        }

        if (karaokeEnabled) {
            karaokeView = findViewById(R.id.video_karaoke);
            karaokeView.setCaptions(SubtitleUtil.getScriptCues());

            if (karaokeView.hasCaptions()) {
                // When Karaoke captions exist, the label is hidden and the button is taken over.
                // subtitleLabel is still assigned, so finish can still read its text.
                subtitleLabel = findViewById(R.id.video_subtitle_label);
                subtitleLabel.setVisibility(View.GONE);

                subtitleButton = findViewById(R.id.video_subtitle_button);
                subtitleButton.setVisibility(View.VISIBLE);
                subtitleButton.setOnClickListener(this);

                karaokeView.showCaptions(this::seekAndUpdate);

                // Restores the script's reveal state and scroll from extras, mirroring what
                // PlaybackStateEvent carries when the screen is closed.
                if (intent.getBooleanExtra("scriptOpen", false)) {
                    int scrollY = intent.getIntExtra("scriptPosition", 0);
                    karaokeView.setVisibility(View.VISIBLE);
                    karaokeView.setScriptScrollY(scrollY);
                    subtitleButton.setActivated(true);
                }
            }
        }

        ImageButton closeButton = findViewById(R.id.video_close);
        closeButton.setImageResource(R.drawable.btn_video_close);
        closeButton.setOnClickListener(this);

        View backLayout = findViewById(R.id.video_back);
        backLayout.setOnClickListener(this);
        if (hideNavButton) {
            closeButton.setVisibility(View.INVISIBLE);
            // The DRM cache is prepared only for file sources with DRM on while the close button
            // is hidden; releasePlayer clears it under the same conditions.
            if (drmEnabled && sourceType == 103) {
                DrmHelper.prepareCache(this, source);
            }
        }

        playPauseButton = findViewById(R.id.video_play_pause);
        playPauseButton.setOnClickListener(this::onPlayPauseClicked);

        seekBar = findViewById(R.id.video_seekbar);
        seekBar.setMax(SEEKBAR_MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // mustWatch blocks user seeking. Programmatic setProgress calls arrive with
                // fromUser false, so the progress loop never triggers a seek.
                if (!mustWatch && fromUser && duration > 0 && videoView != null) {
                    // Example: progress 250 with duration 360,000 gives 90,000 ms.
                    int position = (int) ((long) progress * duration / SEEKBAR_MAX);
                    seekTo(position);
                }
            }
        });

        subtitleTextView = findViewById(R.id.video_subtitle_text);

        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onVideoCompleted);

        currentTimeView = findViewById(R.id.video_current_time);
        remainingTimeView = findViewById(R.id.video_remaining_time);

        openSource(sourceType, source);

        // Shows the start position right away, using the intent's duration, before the player is
        // prepared.
        updateProgress(startPosition);
        // Registration comes last so events only arrive once the views are set up; onDestroy
        // removes it.
        EventBusHolder.register(this);
    }

    /**
     * Unregisters the bus subscription made at the end of onCreate and stops the progress loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loop even if the activity is destroyed without going through releasePlayer.
        progressHandler.removeMessages(MSG_PROGRESS);
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onSubtitleChanged(ViewerConstants.SubtitleChanged event) {
        // An unrecognized language leaves the current cues and label unchanged.
        if (subtitleMap != null) {
            if (TextUtils.isEmpty(event.language)) {
                subtitles = null;
                // " - " is the label shown when subtitles are turned off.
                subtitleLabel.setText(" - ");
            } else if (Locale.ENGLISH.getISO3Language().equals(event.language)) {
                subtitles = subtitleMap.get(Locale.ENGLISH.getISO3Language());
                subtitleLabel.setText("ENG");
            } else if (Locale.KOREAN.getISO3Language().equals(event.language)) {
                subtitles = subtitleMap.get(Locale.KOREAN.getISO3Language());
                subtitleLabel.setText("KOR");
            }
        }
    }
}
