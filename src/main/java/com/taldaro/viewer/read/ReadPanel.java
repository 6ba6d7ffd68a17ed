/*
 * Plays page narration and hotspot clips for the reader and mirrors playback on a progress wheel,
 * seek bar, time labels and speed and pronunciation controls. Narration goes through the shared
 * AudioFragment: playAudio starts it, and playbackHandler polls its position every 300 ms while it
 * plays. Hotspot clips use a private MediaPlayer (playSource), which MSG_PLAYBACK_DONE can cut off
 * after the clip's duration. setCurrentPage queues loadPage one second later through the same
 * handler, and loadPage picks the page's speech pair. Event-bus subscriptions exist only between
 * onAttachedToWindow and onDetachedFromWindow, and on phones a configuration change rebuilds the
 * views and restores their state.
 */
package com.taldaro.viewer.read;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvalio.model.books.Book;
import com.fenvalio.view.ProgressWheel;
import com.fenvezo.wrapper.EventBusHolder;
import app.coreutils.time.DurationUtils;
import device.DeviceUtils;
import com.fenvezo.widget.SizeAnimUtils;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConstants;
import com.taldaro.viewer.player.AudioPlayer;
import com.taldaro.viewer.util.QuizPageHelper;
import com.taldaro.viewer.view.audio.AudioFragment;
import com.squareup.otto.Subscribe;

import java.io.IOException;

import dialog.ConfirmDialog;
import ui.dialog.MessageDialog;
import events.MenuEvents;
import app.event.LayerEvents;
import lib.xmlparser.LObject;
import reading.BlindReadingEvent;
import reading.ReadingEvent;
import app.event.PageEvents;
import com.fenvalio.viewer.read.PronunciationHelper;
import com.fenvalio.viewer.read.PronunciationPair;

public class ReadPanel extends RelativeLayout
        implements View.OnClickListener,
        AudioPlayer.AudioListener {

    /**
     * Panel playback states returned by getAudioStatus; ReadTool uses them to choose between
     * resuming and reloading the page.
     */
    public static final int STATE_STOPPED = 100;
    public static final int STATE_PLAYING = 200;
    public static final int STATE_PAUSED = 300;

    private static final int INITIAL_PAGE = 0;
    /**
     * Last valid index of SPEED_STEPS, which has five entries; the speed-up button clamps to it.
     */
    private static final int MAX_SPEED_INDEX = 4;
    /**
     * Handler message codes; they are separate from the STATE_ values even where the numbers
     * match.
     */
    private static final int MSG_UPDATE_PROGRESS = 100;
    private static final int MSG_PLAYBACK_DONE = 200;
    private static final int MSG_START_READING = 300;
    /**
     * Playback multipliers indexed by speedSeekBar progress, so index 2 is normal speed.
     */
    public static final float[] SPEED_STEPS = { 0.55F, 0.7F, 1.0F, 1.5F, 1.75F };
    private Context context;
    /**
     * Player for hotspot clips only; isPrepared is set before preparation begins so
     * releaseMediaPlayer knows a player exists to stop and release.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPrepared;
    private AudioFragment audioFragment;
    private SeekBar progressSeekBar;
    private ProgressWheel mainProgressWheel;
    private ProgressWheel minimizedProgress;
    private ImageView playIcon;
    private TextView elapsedText;
    private TextView durationText;
    private SeekBar speedSeekBar;
    private View britishButton;
    private View americanButton;
    private QuizPageHelper preferences;
    /**
     * Speech paths for the current page; with read option 2 the second path plays after the first
     * finishes.
     */
    private PronunciationPair audioSource;
    private Book currentBook;
    /**
     * Refreshed on every progress tick; showEndState shows the last value read.
     */
    private long totalDurationMs;

    /**
     * Label texts captured in onConfigurationChanged and put back by updateViews after
     * re-inflation.
     */
    private String savedElapsed;
    private String savedDuration;
    /**
     * Runs on the thread that created the view; the progress tick reschedules itself only while
     * the fragment still plays, so the loop ends by itself after a pause or finish, and
     * removeMessages keeps at most one tick pending.
     */
    private Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    if (audioFragment != null && audioFragment.isPlaying()) {
                        updateProgressUi(audioFragment.getCurrentPosition());
                        removeMessages(MSG_UPDATE_PROGRESS);
                        sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 300);
                    }
                    break;
                // arg1 carries the page index set by setCurrentPage.
                case MSG_START_READING:
                    loadPage(msg.arg1);
                    break;
                // Fires after a hotspot clip's duration and releases its player, so only that
                // segment is heard.
                case MSG_PLAYBACK_DONE:
                    releaseMediaPlayer();
                    break;
            }
        }
    };
    private int currentPage = INITIAL_PAGE;
    /**
     * Progress in degrees, 0 to 360, shared by both wheels.
     */
    private int progressAngle = 0;
    private int audioStatus = STATE_STOPPED;
    /**
     * Set by ReadTool when the panel expands or collapses; gates automatic page reading and
     * test-mode page advance.
     */
    private boolean readEnabled = false;
    /**
     * loadPage and replayPage do nothing while this is false, so delayed work that fires after
     * detaching has no effect.
     */
    private boolean attached = false;
    private boolean blindReading = false;
    /**
     * Holds the view id of the selected pronunciation button rather than a country code.
     */
    private int pronunciation = R.id.read_pronunciation_gb;
    private int savedSpeedIndex = 0;
    private int savedSeekProgress = 0;

    /**
     * Only stores the context; views are bound in onFinishInflate.
     */
    public ReadPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    /**
     * Pushes the snapshot taken in onConfigurationChanged into freshly bound views; if
     * pronunciation matches neither button id, the selection is left as inflated.
     */
    private void updateViews() {
        if (pronunciation == R.id.read_pronunciation_gb) {
            britishButton.setSelected(true);
            americanButton.setSelected(false);
        } else if (pronunciation == R.id.read_pronunciation_us) {
            britishButton.setSelected(false);
            americanButton.setSelected(true);
        }
        speedSeekBar.setProgress(savedSpeedIndex);
        progressSeekBar.setProgress(savedSeekProgress);
        mainProgressWheel.setProgress(progressAngle);

        elapsedText.setText(savedElapsed);
        durationText.setText(savedDuration);

        playIcon.setImageResource(
                audioStatus == STATE_PAUSED || audioStatus == STATE_STOPPED ?
                        R.drawable.btn_read_play :
                        R.drawable.btn_read_pause
        );
    }

    // Replays the page after a short delay if it is still the current one.
    private void scheduleReplay(int targetPage) {
        // The 1600 ms delay lets the page settle; replayPage rechecks the page and attachment when
        // it fires.
        postDelayed(() -> replayPage(targetPage), 1600);
    }

    /**
     * Replaces the container's children with the layout for the current orientation, so every view
     * reference becomes stale and bindViews must run next.
     */
    private void inflateLayout() {
        LinearLayout child = findViewById(R.id.read_panel_container);
        child.removeAllViews();

        int layout = DeviceUtils.isLandscape(context) ?
                R.layout.read_panel_landscape : R.layout.read_panel_portrait;

        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(layout, child, true);
    }

    /**
     * Looks up the views and listeners again; minimizedProgress is not found here because ReadTool
     * supplies it through setMinimizedProgress.
     */
    private void bindViews() {
        preferences = QuizPageHelper.getInstance(getContext());

        britishButton = findViewById(R.id.read_pronunciation_gb);
        britishButton.setOnClickListener(this);

        americanButton = findViewById(R.id.read_pronunciation_us);
        americanButton.setOnClickListener(this);

        speedSeekBar = findViewById(R.id.read_speed_seekbar);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic setProgress calls too, so the speed buttons and
                // updateViews also apply the speed; progress beyond the last SPEED_STEPS entry is
                // ignored.
                if (audioFragment != null && SPEED_STEPS.length > progress) {
                    audioFragment.setPlaySpeed(SPEED_STEPS[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Empty
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Empty
            }
        });

        mainProgressWheel = findViewById(R.id.read_progress_wheel);
        playIcon = findViewById(R.id.read_play_icon);
        elapsedText = findViewById(R.id.read_elapsed_time);
        durationText = findViewById(R.id.read_total_time);
        progressSeekBar = findViewById(R.id.read_progress_seekbar);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Time of the last seek made during a drag, used to throttle seeks.
            private long lastSeekTime = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser keeps the tick's own setProgress calls from seeking; during a drag at
                // most one seek runs per 300 ms. With a 120000 ms duration, progress 250 and max
                // 1000, the seek goes to 30000 ms.
                if (audioFragment != null && fromUser) {
                    if (System.currentTimeMillis() - lastSeekTime > 300) {
                        audioFragment.seekTo(
                                audioFragment.getDuration() * seekBar.getProgress() / seekBar.getMax()
                        );
                        lastSeekTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // DO NOTHING
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final drag position is always applied here, even if the throttle skipped the
                // last change.
                if (audioFragment != null) {
                    audioFragment.seekTo(
                            audioFragment.getDuration() * seekBar.getProgress() / seekBar.getMax()
                    );
                }
            }
        });

        // The play and speed step buttons are all handled in onClick.
        View playButton = findViewById(R.id.read_play_button);
        playButton.setOnClickListener(this);
        View speedMinusButton = findViewById(R.id.read_speed_down);
        speedMinusButton.setOnClickListener(this);
        View speedPlusButton = findViewById(R.id.read_speed_up);
        speedPlusButton.setOnClickListener(this);
    }

    /**
     * Reads the choice back from the buttons; the British id wins when both are selected and is
     * also the default when neither is.
     */
    private int getLastPronunciation() {
        int pronunciation = R.id.read_pronunciation_gb;
        if (americanButton != null && americanButton.isSelected()) {
            pronunciation = R.id.read_pronunciation_us;
        }
        if (britishButton != null && britishButton.isSelected()) {
            pronunciation = R.id.read_pronunciation_gb;
        }
        return pronunciation;
    }

    /**
     * Only in reading test mode: a target page at or past the book's endPage ends the session
     * instead of reading.
     */
    private boolean isEndOfBook(int targetPage) {
        return ViewerConstants.readingTestMode &&
                currentBook != null && currentBook.endPage <= targetPage;
    }

    /**
     * True outside test mode when the target is a quiz page per the preferences: pageCount - 1
     * when the second-last page is a quiz, or pageCount when the last page is.
     */
    private boolean shouldStopAt(int targetPage) {
        return !ViewerConstants.readingTestMode &&
                ((preferences.isSecondLastPageQuiz() &&
                        targetPage == (ViewerConstants.pageCount - 1)) ||
                (preferences.isLastPageQuiz() &&
                        targetPage == ViewerConstants.pageCount));
    }

    /**
     * Dialog button handler; posts a restart event and closes the dialog.
     */
    private static void onRestartConfirmed(DialogInterface dialog, int which) {
        EventBusHolder.post(new ReadingEvent.Restart(2));
        dialog.dismiss();
    }

    /**
     * Dialog button handler; posts a page move event and closes the dialog.
     */
    private static void onCancelConfirmed(DialogInterface dialog, int which) {
        EventBusHolder.post(new PageEvents.PageMoved(0, -1));
        dialog.dismiss();
    }

    /**
     * Runs once prepareAsync completes. It seeks to the clip start and plays; a positive duration
     * schedules the cut-off, so start 5000 and duration 3000 play about 5000 to 8000 ms, while
     * zero or less plays to the end.
     */
    private void startPreparedPlayback(AudioClip item, MediaPlayer player) {
        player.seekTo(item.startPosition);
        player.start();
        if (item.duration > 0) {
            playbackHandler.sendEmptyMessageDelayed(MSG_PLAYBACK_DONE, item.duration);
        }
    }

    /**
     * Skips when the page changed during the delay or the view was detached, so a stale replay
     * never queues a page.
     */
    private void replayPage(int targetPage) {
        if (currentPage == targetPage && attached) {
            PronunciationHelper.INSTANCE.queueNextPage(preferences.getReadOption(), currentPage);
        }
    }

    private void showBlindReadingDialog() {
        // Narration is stopped first so it does not keep playing behind the dialog.
        if (isAudioPlaying()) {
            stopPlayback();
        }

        ConfirmDialog dialog = new ConfirmDialog(
                getContext(),
                R.string.read_finish_title,
                R.string.read_finish_message
        );

        String restartMessage =
                getResources().getString(R.string.read_restart, 3);
        String cancelMessage =
                getResources().getString(R.string.read_close);

        dialog.setPositiveButton(restartMessage, (d, i) -> onRestartConfirmed(d, i));
        dialog.setNegativeButton(cancelMessage, (d, i) -> onCancelConfirmed(d, i));
        dialog.show();
    }

    /**
     * Clears the display for a page without narration. In test mode it schedules a replay of the
     * current page so reading can continue.
     */
    private void resetAudioUi() {
        elapsedText.setText("");
        durationText.setText("");
        progressSeekBar.setProgress(0);
        mainProgressWheel.setProgress(0);
        minimizedProgress.setProgress(0);
        playIcon.setImageResource(R.drawable.btn_read_play);
        if (audioFragment != null) {
            audioFragment.stop();
        }

        if (ViewerConstants.readingTestMode) {
            scheduleReplay(currentPage);
        }
    }

    /**
     * Shows a full wheel, a seek bar at 1000 and elapsed equal to the total, using totalDurationMs
     * from the last tick.
     */
    private void showEndState() {
        playIcon.setImageResource(R.drawable.btn_read_play);
        minimizedProgress.setProgress(360);
        mainProgressWheel.setProgress(360);
        elapsedText.setText(DurationUtils.formatDuration(totalDurationMs));
        progressSeekBar.setProgress(1000);
    }

    /**
     * Returns early when the duration is not positive, which avoids dividing by zero. The 360L and
     * 1000L factors keep the math in long; at 45000 of 180000 ms the angle is 90 and the seek bar
     * 250.
     */
    private void updateProgressUi(long currentMs) {
        totalDurationMs = audioFragment.getDuration();
        if (totalDurationMs <= 0) {
            return;
        }
        progressAngle = (int)(360L * currentMs / totalDurationMs);
        elapsedText.setText(DurationUtils.formatDuration(currentMs));
        durationText.setText(DurationUtils.formatDuration(totalDurationMs));
        progressSeekBar.setProgress((int)((1000L * currentMs) / totalDurationMs));
        mainProgressWheel.setProgress(progressAngle);
        minimizedProgress.setProgress(progressAngle);
    }

    /**
     * The progress loop ends by itself because the next tick sees the fragment is not playing.
     */
    public void pauseAudio() {
        if (audioFragment != null) {
            audioFragment.pause();
        }
        playIcon.setImageResource(R.drawable.btn_read_play);
        playbackHandler.removeMessages(0);
        audioStatus = STATE_PAUSED;
    }

    /**
     * Releases any hotspot player first so two sources never overlap; the fragment is fetched
     * lazily, the first tick comes after 64 ms, and the remove-then-add keeps this panel
     * registered once however often it is called.
     */
    public void playAudio(String path) {
        releaseMediaPlayer();

        if (audioFragment == null) {
            audioFragment = AudioFragment.getInstance();
        }
        audioFragment.play(context, path);
        playIcon.setImageResource(R.drawable.btn_read_pause);
        playbackHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 64);
        audioStatus = STATE_PLAYING;
        removeAudioListener(this);
        setAudioListener(this);
    }

    /**
     * stopAudio releases the previous clip and pauses narration first. isPrepared is set before
     * prepareAsync so a release during preparation still frees the player. An IOException from
     * setDataSource is printed and nothing plays.
     */
    public void playSource(AudioClip item) {
        try {
            stopAudio();
            isPrepared = true;

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(item.path);
            mediaPlayer.setOnPreparedListener(
                    player -> startPreparedPlayback(item, player)
            );
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops both paths: the hotspot player is released and narration is paused rather than
     * stopped, so it can be resumed.
     */
    public void stopAudio() {
        releaseMediaPlayer();
        if (isAudioPlaying()) {
            pauseAudio();
        }
        playbackHandler.removeMessages(MSG_PLAYBACK_DONE);
    }

    /**
     * Restores 1.0x on the fragment and stops narration; called when the view detaches.
     */
    public void resetPlaybackSpeed() {
        if (audioFragment != null) {
            audioFragment.setPlaySpeed(1.0F);
        }
        stopPlayback();
    }

    /**
     * Has no effect until the fragment exists, which is why playAudio creates it before
     * registering.
     */
    protected void setAudioListener(AudioPlayer.AudioListener audioListener) {
        if (audioFragment != null) {
            audioFragment.addAudioListener(audioListener);
        }
    }

    /**
     * Rerunning setCurrentPage with the same index queues loadPage again, so the page restarts
     * with the new pronunciation.
     */
    public void restartPage() {
        if (isAudioPlaying()) {
            stopPlayback();
        }
        setCurrentPage(currentPage);
    }

    /**
     * Releases any hotspot clip, then continues narration from the fragment's own position.
     */
    public void resumeAudio() {
        releaseMediaPlayer();
        if (audioFragment != null) {
            audioFragment.resumeFrom(audioFragment.getCurrentPosition());
        }
        playIcon.setImageResource(R.drawable.btn_read_pause);
        playbackHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 64);
        audioStatus = STATE_PLAYING;
    }

    public void stopPlayback() {
        // Set before stop(), whose onFinished must not take this stop for the end of the audio.
        audioStatus = STATE_STOPPED;
        if (audioFragment != null && audioFragment.isPlaying()) {
            audioFragment.stop();
        }
        playIcon.setImageResource(R.drawable.btn_read_play);
        // With the tick removed, the progress display stays where it is.
        playbackHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * The pending cut-off is removed first so a previous clip's timer cannot release a later
     * player. An IllegalStateException from stop is printed, release still runs in finally, and
     * clearing isPrepared makes a repeat call do nothing.
     */
    public void releaseMediaPlayer() {
        playbackHandler.removeMessages(MSG_PLAYBACK_DONE);

        if (isPrepared) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } finally {
                    mediaPlayer.release();
                }
            }
            isPrepared = false;
        }
    }

    @Override
    public void onPaused() {
        playIcon.setImageResource(R.drawable.btn_read_play);
        playbackHandler.removeMessages(MSG_UPDATE_PROGRESS);
        audioStatus = STATE_PAUSED;
    }

    @Override
    public void onFinished() {
        if (audioStatus == STATE_PLAYING) {
            showEndState();
            playIcon.setImageResource(R.drawable.btn_read_play);
            playbackHandler.removeMessages(MSG_UPDATE_PROGRESS);
            audioStatus = STATE_STOPPED;
        }
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    protected void removeAudioListener(AudioPlayer.AudioListener audioListener) {
        if (audioFragment != null) {
            audioFragment.removeAudioListener(audioListener);
        }
    }

    /**
     * With both accents available, it follows the stored choice: "GB" selects British and any
     * other value sets the American id, though that button is selected only for exactly "US". With
     * one accent, that one is selected; with none, nothing changes.
     */
    public void updateLanguageSelection() {
        if (ViewerConstants.britishAudioAvailable && ViewerConstants.americanAudioAvailable) {
            String country = PronunciationHelper.INSTANCE.getPronounce(getContext());
            britishButton.setSelected("GB".equals(country));
            americanButton.setSelected("US".equals(country));
            pronunciation =
                    "GB".equals(country) ? R.id.read_pronunciation_gb : R.id.read_pronunciation_us;
        } else if (ViewerConstants.britishAudioAvailable) {
            britishButton.setSelected(true);
            pronunciation = R.id.read_pronunciation_gb;
        } else if (ViewerConstants.americanAudioAvailable) {
            americanButton.setSelected(true);
            pronunciation = R.id.read_pronunciation_us;
        }
    }

    public boolean isAudioPlaying() {
        return audioFragment != null && audioFragment.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bus subscriptions are active only while attached; onDetachedFromWindow unregisters.
        attached = true;
        EventBusHolder.register(this);
    }

    /**
     * An audio hotspot's files (LinkLayer through VideoLauncher): several clips are narrowed to
     * the chosen pronunciation, and a single clip plays directly. A null or empty list does
     * nothing.
     */
    @Subscribe
    public void onAudioClicked(LayerEvents.AudioPlay event) {
        if (event.items != null) {
            if (event.items.size() > 1) {
                // The helper picks the file matching the stored pronunciation from several
                // candidates.
                LObject item = PronunciationHelper.INSTANCE.findPronunciationFile(
                        getContext(),
                        event.items
                );
                playSource(new AudioClip(item));
            } else if (event.items.size() == 1) {
                playSource(new AudioClip(event.items.get(0)));
            }
        }
    }

    @Subscribe
    public void onAudioPlayingCompleted(LayerEvents.AudioFinished event) {
        // Option 1 advances pages in test mode and otherwise shows the end state. Option 2 chains
        // from the first path to the second, then advances or ends like option 1. Other options do
        // nothing.
        switch (preferences.getReadOption()) {
            case 1:
                if (readEnabled && ViewerConstants.readingTestMode) {
                    PronunciationHelper.INSTANCE.queueNextPage(1, currentPage);
                } else {
                    showEndState();
                }
                break;
            case 2:
                if (TextUtils.equals(audioSource.getFirst(), event.path) && audioSource.hasSecond()) {
                    playAudio(audioSource.getSecond());
                } else if (readEnabled && ViewerConstants.readingTestMode) {
                    // With endPage 20, finishing page 19 or later shows the finish dialog instead
                    // of queueing another page.
                    if (currentPage >= currentBook.endPage - 1) {
                        showBlindReadingDialog();
                    } else {
                        PronunciationHelper.INSTANCE.queueNextPage(2, currentPage);
                    }
                } else {
                    showEndState();
                }
                break;
        }
    }

    @Subscribe
    public void onBlindReadingStart(BlindReadingEvent.Start event) {
        // Only mode 2 starts blind reading; it enables reading, adopts the book and loads the
        // current page at once, without the one-second delay.
        if (event.mode == 2) {
            readEnabled = true;
            blindReading = true;
            currentBook = event.book;
            loadPage(currentPage);
        }
    }

    @Override
    public void onClick(android.view.View v) {
        // One handler for play, pronunciation and speed buttons; play toggles from the fragment's
        // own state rather than audioStatus.
        int vid = v.getId();

        if (vid == R.id.read_play_button) {
            // Without a fragment or source path there is nothing to play, so only a toast appears.
            if (audioFragment == null ||
                    TextUtils.isEmpty(audioFragment.getSourcePath())) {
                Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.read_no_audio),
                        Toast.LENGTH_LONG
                ).show();
                return;
            }
            switch (audioFragment.getState()) {
                case PLAYING:
                    pauseAudio();
                    break;
                case PAUSED:
                    resumeAudio();
                    break;
                case STOPPED:
                    playAudio(audioFragment.getSourcePath());
                    break;
            }
        } else if (vid == R.id.read_pronunciation_gb) {
            if (ViewerConstants.britishAudioAvailable) {
                // Reselecting the active accent does nothing; a change is stored and the page
                // restarts in the new accent.
                if (!britishButton.isSelected()) {
                    britishButton.setSelected(true);
                    // reset the other button
                    americanButton.setSelected(false);
                    pronunciation = R.id.read_pronunciation_gb;
                    PronunciationHelper.INSTANCE.setPronounce(getContext(), "GB");
                    restartPage();
                }
            } else {
                MessageDialog dialog = new MessageDialog(
                        getContext(),
                        R.string.read_british_unavailable
                );
                // Color 0 is fully transparent, so only the dialog's content shows before it
                // closes after 1500 ms.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0)
                );
                dialog.show();
                dialog.dismissAfter(1500);
            }
        } else if (vid == R.id.read_pronunciation_us) {
            if (ViewerConstants.americanAudioAvailable) {
                if (!americanButton.isSelected()) {
                    americanButton.setSelected(true);
                    // reset the other button
                    britishButton.setSelected(false);
                    pronunciation = R.id.read_pronunciation_us;
                    PronunciationHelper.INSTANCE.setPronounce(getContext(), "US");
                    restartPage();
                }
            } else {
                MessageDialog dialog = new MessageDialog(
                        getContext(),
                        R.string.read_american_unavailable
                );
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0)
                );
                dialog.show();
                dialog.dismissAfter(1500);
            }
        } else if (vid == R.id.read_speed_down) {
            // Clamped to 0..MAX_SPEED_INDEX; the speed bar listener applies the new multiplier.
            speedSeekBar.setProgress(
                    Math.max(speedSeekBar.getProgress() - 1, 0)
            );
        } else if (vid == R.id.read_speed_up) {
            speedSeekBar.setProgress(
                    Math.min(speedSeekBar.getProgress() + 1, MAX_SPEED_INDEX)
            );
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Phones only: the snapshot must be taken before inflateLayout discards the old views,
        // then the new views are bound and restored.
        if (DeviceUtils.isPhone(this.context)) {
            pronunciation = getLastPronunciation();
            savedSpeedIndex = speedSeekBar.getProgress();
            savedSeekProgress = progressSeekBar.getProgress();
            savedElapsed = elapsedText.getText().toString();
            savedDuration = durationText.getText().toString();
            inflateLayout();
            bindViews();
            updateViews();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cleared first so pending replays and page loads do nothing; narration is reset to 1.0x
        // and stopped, the hotspot player released and the bus unregistered.
        attached = false;
        resetPlaybackSpeed();
        releaseMediaPlayer();
        EventBusHolder.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Phones inflate the orientation layout into the container; bindViews runs on every
        // device.
        if (DeviceUtils.isPhone(this.context)) {
            inflateLayout();
        }
        bindViews();
        updateLanguageSelection();
    }

    @Override
    protected void onLayout(boolean changed,
                            int left,
                            int top,
                            int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // On non-phones only, after a size change: full width in landscape, the DeviceUtils panel
        // width in portrait.
        if (changed && !DeviceUtils.isPhone(getContext())) {
            int width = DeviceUtils.isLandscape(getContext()) ?
                    ViewGroup.LayoutParams.MATCH_PARENT : DeviceUtils.getPanelWidth(getContext());
            SizeAnimUtils.setWidth(this, width);
        }
    }

    @Subscribe
    public void onViewerPaused(MenuEvents.PauseEvent event) {
        // A viewer pause stops narration fully; a hotspot clip is left playing.
        if (isAudioPlaying()) {
            stopPlayback();
        }
    }

    /**
     * Must be set before any page change or progress update, since those write to it without a
     * null check.
     */
    public void setMinimizedProgress(ProgressWheel progressWheel) {
        minimizedProgress = progressWheel;
    }

    public void setReadEnabled(boolean enabled) {
        readEnabled = enabled;
    }

    public void setCurrentPage(int index) {
        // Past the end in test mode this shows the dialog; otherwise, when reading is on outside
        // test mode or in blind reading, loadPage is queued for 1000 ms, and any earlier queued
        // load is dropped so rapid page turns read only the last page.
        if (isEndOfBook(index)) {
            showBlindReadingDialog();
        } else if (readEnabled &&
                (blindReading || !ViewerConstants.readingTestMode)) {
            Message readMessage = new Message();
            readMessage.what = MSG_START_READING;
            readMessage.arg1 = index;
            playbackHandler.removeMessages(MSG_START_READING);
            playbackHandler.sendMessageDelayed(readMessage, 1000);
        }
        // Whatever was playing for the old page is stopped and the progress display zeroed before
        // the new index is stored.
        if (isAudioPlaying()) {
            stopPlayback();
        }
        if (isPrepared) {
            releaseMediaPlayer();
        }
        progressSeekBar.setProgress(0);
        minimizedProgress.setProgress(0);
        mainProgressWheel.setProgress(0);

        currentPage = index;
    }

    public void loadPage(int index) {
        if (!attached) {
            return;
        }

        int option = preferences.getReadOption();
        currentPage = index;
        // In test mode without blind reading, only the page is recorded; otherwise the first path
        // plays, option 2 falls back to the second, and with neither the display is reset.
        if (blindReading || !ViewerConstants.readingTestMode) {
            audioSource = PronunciationHelper.INSTANCE.getSpeechPair(
                    getContext(),
                    option,
                    index
            );
            if (audioSource.hasFirst()) {
                playAudio(audioSource.getFirst());
            } else if (option == 2 && audioSource.hasSecond()) {
                playAudio(audioSource.getSecond());
            } else {
                stopPlayback();
                resetAudioUi();
            }
        }
    }
}
