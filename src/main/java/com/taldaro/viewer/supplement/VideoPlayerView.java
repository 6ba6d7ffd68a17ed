/*
 * Embeds a VideoView in a parent RelativeLayout and gives it play/pause, a 0–1000 seek bar,
 * elapsed and remaining time labels, optional subtitles and an optional karaoke-style script,
 * replacing any earlier player child there. load or restore starts the flow. While playing, a
 * Handler re-posts itself every 60 ms, and each tick reads the player position, saves it through
 * PlaybackHistory and refreshes the bar, times, subtitle cue and script highlight. Event-bus
 * subscriptions, active between attach and detach, pause playback when audio plays or focus mode
 * starts, and apply playback state carried by events. Subtitle and script state is stashed in
 * SubtitleUtil before going fullscreen or saving instance state, and close stops playback, nulls
 * the VideoView and detaches the view.
 */
package com.taldaro.viewer.supplement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvezo.widget.listener.SeekBarChangeAdapter;
import com.fenvezo.widget.listener.SeekBarListeners;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.drm.DrmHelper;
import com.taldaro.viewer.util.ContentPaths;
import com.taldaro.viewer.video.PlaybackHistory;
import com.taldaro.viewer.video.SubtitleMenu;
import com.taldaro.viewer.video.SubtitleUtil;
import com.taldaro.viewer.video.VideoActivity;
import com.taldaro.viewer.video.subtitle.Subtitle;
import com.taldaro.viewer.view.karaoke.KaraokeCallbacks;
import com.taldaro.viewer.view.karaoke.KaraokeView;
import com.squareup.otto.Subscribe;

import app.event.LayerEvents;
import app.event.ViewerConstants;
import app.event.ActivityEvents;
import resources.R;
import app.coreutils.time.DurationUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Video Player
 */
@SuppressLint("ViewConstructor")
public class VideoPlayerView extends RelativeLayout implements View.OnClickListener, KaraokeCallbacks.CaptionClickListener {

    /**
     * Period of the progress tick; each tick may write the position to PlaybackHistory, so
     * lowering it raises the number of writes.
     */
    private final static int PROGRESS_INTERVAL_MS = 60;
    /**
     * Seek bar resolution: progress runs 0..1000 and is scaled against duration in milliseconds in
     * both directions.
     */
    private final static int SEEKBAR_MAX = 1000;
    private static final int MSG_UPDATE_PROGRESS = 1000;

    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing pending messages first keeps exactly one tick queued even when a start path
            // sends the message while a tick is already pending, so ticks never multiply.
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, PROGRESS_INTERVAL_MS);
            syncPosition();
        }
    };

    private final Context context;
    private final ImageView animationView;
    private final ImageButton playButton;
    private final TextView currentTimeView;
    private final TextView remainingTimeView;
    private final SeekBar seekBar;
    private final RelativeLayout parentLayout;
    // 103: local file path, 104: URI
    private int sourceType = 103;
    private VideoView videoView;
    private TextView subtitleView;
    private TextView languageLabel;
    private View scriptButton;
    private Collection<Subtitle> currentSubtitles;
    private Map<String, Collection<Subtitle>> subtitleMap;
    private String source;
    private int duration;
    /**
     * When true, user drags on the seek bar never seek the video.
     */
    private boolean mustWatch = false;
    /**
     * Set when playback completes; play uses it to reset the script scroll to the top and clears
     * it when playback resumes.
     */
    private boolean ended;
    /**
     * One-shot flag set by restore; onVideoPrepared consumes it and pauses once the player is
     * ready.
     */
    private boolean pauseAfterPrepare;
    private SubtitleMenu languagePopup = null;
    private KaraokeView karaokeView;
    private final boolean hasKaraoke;
    private final boolean hasSubtitles;
    private final boolean drmProtected;
    /**
     * Held as a single instance so loadDurationAndStopAnimation can cancel the same Runnable that
     * startPlayback posted.
     */
    private final Runnable startAnimationTask = this::startAnimation;


    public VideoPlayerView(Context context, RelativeLayout parentLayout) {
        this(context, parentLayout, R.layout.view_video_player, R.id.video_player);
    }


    /**
     * Reads the DRM, subtitle and karaoke switches from resources once, wires all controls, then
     * adds itself to parentLayout. Subtitle and karaoke setup share languageLabel and
     * scriptButton, and the karaoke block runs last, so its visibility choices win.
     */
    public VideoPlayerView(Context context, RelativeLayout parentLayout, int layoutId, int id) {
        super(context);

        setSaveEnabled(true);
        setId(id);
        this.context = context;
        LayoutInflater.from(context).inflate(layoutId, this, true);

        drmProtected = context.getResources().getBoolean(R.bool.video_drm);
        hasSubtitles = context.getResources().getBoolean(R.bool.video_subtitle_enabled);
        hasKaraoke = context.getResources().getBoolean(R.bool.video_karaoke_enabled);

        animationView = findViewById(R.id.video_loading);

        ImageButton fullscreenButton = findViewById(R.id.video_fullscreen);
        fullscreenButton.setImageResource(R.drawable.btn_video_fullscreen);
        fullscreenButton.setOnClickListener(this);
        findViewById(R.id.video_close).setOnClickListener(this);

        playButton = findViewById(R.id.video_play);
        playButton.setOnClickListener(this::togglePlayback);

        seekBar = findViewById(R.id.video_seekbar);
        seekBar.setMax(SEEKBAR_MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeking is disabled while the video must be watched
                if (mustWatch) {
                    return;
                }

                // Only user drags seek, and only after a duration is known. Example: with duration
                // 120000 ms, progress 250 gives 250*120000/1000 = 30000 ms. The long cast keeps
                // progress*duration from overflowing int for videos longer than about 35.8
                // minutes.
                if (fromUser && videoView != null && duration > 0) {
                    int current = (int) (((long) progress * duration) / SEEKBAR_MAX);
                    seekAndSave(current);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SeekBarListeners.onStartTrackingTouch(this, seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SeekBarListeners.onStopTrackingTouch(this, seekBar);
            }
        });

        videoView = findViewById(R.id.video_view);
        videoView.setZOrderMediaOverlay(true);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onVideoCompleted);

        currentTimeView = findViewById(R.id.video_current_time);
        remainingTimeView = findViewById(R.id.video_remaining_time);

        // Removes any child with the default player id first, so a parent holds at most one such
        // player at a time.
        SupplementUtil.removeChildById(parentLayout, R.id.video_player);
        this.parentLayout = parentLayout;
        parentLayout.addView(this);


        if (hasSubtitles) {
            subtitleView = findViewById(R.id.video_subtitle);
            languageLabel = findViewById(R.id.video_subtitle_language);
            scriptButton = findViewById(R.id.video_script);
            scriptButton.setOnClickListener(this);

            // The subtitle data read here is whatever SubtitleUtil holds at construction time. The
            // language button appears only when a non-empty language map exists.
            if (SubtitleUtil.hasSubtitleData()) {
                currentSubtitles = SubtitleUtil.getSubtitles();
                subtitleMap = SubtitleUtil.getSubtitleMap();
                if (subtitleMap != null && subtitleMap.size() > 0) {
                    languagePopup = new SubtitleMenu(getContext(), subtitleMap);
                    languagePopup.setFocusable(true);
                    scriptButton.setVisibility(VISIBLE);
                    languageLabel.setVisibility(VISIBLE);
                    languageLabel.setText(SubtitleUtil.getSubtitleTitle());
                }
            }
        }

        // This is for karaoke in video
        if (hasKaraoke) {
            // Looked up again because subtitle support may be off, which leaves these fields
            // unset.
            languageLabel = findViewById(R.id.video_subtitle_language);
            scriptButton = findViewById(R.id.video_script);
            scriptButton.setOnClickListener(this);
            scriptButton.setActivated(false);

            karaokeView = findViewById(R.id.video_karaoke);

            karaokeView.setCaptions(SubtitleUtil.getScriptCues());
            // With script cues present, the script button shows and the language label hides. The
            // script panel opens only if the stashed state says it was enabled.
            if (karaokeView.hasCaptions()) {
                scriptButton.setVisibility(VISIBLE);
                languageLabel.setVisibility(GONE);
                karaokeView.showCaptions(this);

                if (SubtitleUtil.isScriptEnabled()) {
                    karaokeView.setVisibility(VISIBLE);
                    scriptButton.setActivated(true);
                    EventBusHolder.post(new LayerEvents.ScriptToggled(true));
                }
            }
        }
    }


    /**
     * Resume
     *
     * @param current Position to seek to
     * @param total   duration
     * @param playing Player will start playing video right away or not
     */
    public void restore(long current, long total, boolean playing) {
        // Only records the state. The pause happens in onVideoPrepared, because pausing before the
        // player is prepared would not take effect on playback.
        duration = ((int) total);
        pauseAfterPrepare = !playing;           // Start playing if playing is true

        //noinspection NumericCastThatLosesPrecision
        videoView.seekTo((int) current);

        //noinspection NumericCastThatLosesPrecision
        updateProgress((int) current);
    }


    /**
     * @param type   103 plays a file path, 104 plays a URI
     * @param source video
     */
    public void load(int type, String source) {
        // Type codes other than 103 and 104 set no source on the VideoView, but are still stored
        // below.
        switch (type) {
            case 103:
                videoView.setVideoPath(source);
                break;
            case 104:
                videoView.setVideoURI(Uri.parse(source));
                break;
        }

        sourceType = type;
        this.source = source;

        startPlayback();
        // Clears the stashed subtitle and script state so it cannot leak into the next player
        // built.
        SubtitleUtil.setSubtitles(null, null, null);
        SubtitleUtil.setScript(null, false);
    }


    /**
     * Starts from the last saved position for this source. The loading animation is delayed 300
     * ms, so a source that prepares faster never shows it.
     */
    private void startPlayback() {
        // DRM opening applies only to local file sources; releaseDrm mirrors this condition.
        if (drmProtected && sourceType == 103) {
            DrmHelper.open(getContext(), source);
        }

        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);

        int last = PlaybackHistory.getPosition(context, source);
        videoView.seekTo(last);
        videoView.start();
        ended = false;

        videoView.postDelayed(startAnimationTask, 300);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions live from attach to detach; onDetachedFromWindow unregisters.
        EventBusHolder.register(this);
    }


    /**
     * Pauses the video when audio starts playing.
     */
    @Subscribe
    public void onAudioPlay(LayerEvents.AudioPlay event) {
        // Keeps video and audio from playing at the same time.
        if (videoView != null && videoView.isPlaying()) {
            pausePlayback();
        }
    }


    @Subscribe
    public void onAudioResume(ViewerConstants.AudioResumed event) {
        if (videoView != null && videoView.isPlaying()) {
            pausePlayback();
        }
    }


    @Override
    public void onCaptionClick(int position) {
        // Besides seeking, updateProgress refreshes the labels, bar and highlight at once instead
        // of waiting for the next tick.
        seekAndSave(position);
        updateProgress(position);
    }


    /**
     * Persists the new position right away, so a seek is kept even if playback is paused and no
     * ticks run.
     */
    private void seekAndSave(int position) {
        videoView.seekTo(position);
        syncPosition();
        PlaybackHistory.savePosition(getContext(), source, position);
    }


    @Override
    public void onClick(View v) {
        if (R.id.video_script == v.getId()) {
            if (hasSubtitles && languagePopup != null) {
                if (languagePopup.isMenuShown()) {
                    languagePopup.dismiss();
                } else {
                    int xOffset = (int) getResources().getDimension(R.dimen.subtitle_popup_offset_x);
                    int yOffset = (int) getResources().getDimension(R.dimen.subtitle_popup_offset_y);

                    // A single subtitle language uses its own popup offset
                    if (subtitleMap != null && subtitleMap.size() == 1) {
                        // A single language uses its own vertical offset for the popup.
                        yOffset = (int) getResources().getDimension(R.dimen.subtitle_popup_offset_y_single);
                    }
                    languagePopup.showAsDropDown(v, xOffset, yOffset);
                }
            }

            if (hasKaraoke) {
                // Visibility is chosen from the activated state before it is flipped: an active
                // button hides the script, then becomes inactive.
                karaokeView.setVisibility(v.isActivated() ? GONE : VISIBLE);
                v.setActivated(!v.isActivated());
                EventBusHolder.post(new LayerEvents.ScriptToggled(v.isActivated()));
            }

        } else if (R.id.video_fullscreen == v.getId()) {
            openVideoActivity();
        } else if (R.id.video_close == v.getId()) {
            EventBusHolder.post(new LayerEvents.VideoCloseRequest());
            close();
        }
    }


    /**
     * The DRM session is released before the view is detached.
     */
    @Override
    public void onDetachedFromWindow() {
        // DRM is released before the superclass detach, while the view and source are still
        // intact.
        releaseDrm();

        super.onDetachedFromWindow();

        if (progressHandler != null) {
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
        EventBusHolder.unregister(this);
    }


    private void releaseDrm() {
        if (drmProtected && sourceType == 103) {
            DrmHelper.close(getContext(), source);
        }
    }


    @Subscribe
    public void onVideoClosed(ViewerConstants.ExitEvent event) {
        // Posts the close request with a false argument, unlike the close button, which uses the
        // no-argument form.
        EventBusHolder.post(new LayerEvents.VideoCloseRequest(false));
        close();
    }


    @Subscribe
    public void onFocusModeEntered(ActivityEvents.FocusModeEntered event) {
        if (isVideoPlaying()) {
            pausePlayback();
        }
    }


    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onSubtitleChanged(ViewerConstants.SubtitleChanged event) {
        // Only the empty, English and Korean ISO3 codes are handled; any other language leaves the
        // current subtitles and label unchanged.
        if (subtitleMap != null) {
            if (TextUtils.isEmpty(event.language)) {
                currentSubtitles = null;
                languageLabel.setText(" - ");
            } else if (Locale.ENGLISH.getISO3Language().equals(event.language)) {
                currentSubtitles = subtitleMap.get(Locale.ENGLISH.getISO3Language());
                languageLabel.setText("ENG");
            } else if (Locale.KOREAN.getISO3Language().equals(event.language)) {
                currentSubtitles = subtitleMap.get(Locale.KOREAN.getISO3Language());
                languageLabel.setText("KOR");
            }
        }
    }


    @Subscribe
    public void onVideoMinimized(ViewerConstants.PlaybackStateEvent event) {
        // A position of zero or less is treated as no state: nothing is seeked or saved in that
        // case.
        if (videoView != null && event.position > 0) {
            videoView.seekTo(event.position);
            if (event.playing) {
                // Seeks again to the position saved in PlaybackHistory, which is read here before
                // updateProgress below saves event.position.
                playAt(PlaybackHistory.getPosition(context, source));
            }

            updateProgress(event.position);
        }

        // Restores the script panel's open state and scroll offset from the event and announces
        // the toggle.
        if (hasKaraoke) {
            scriptButton.setActivated(event.scriptOpen);
            karaokeView.setVisibility(event.scriptOpen ? VISIBLE : GONE);
            karaokeView.setScriptScrollY(event.scriptPosition);

            karaokeView.showCaptions(this);
            EventBusHolder.post(new LayerEvents.ScriptToggled(event.scriptOpen));
        }
    }


    /**
     * Resumes playback from the saved position.
     */
    @Subscribe
    public void onVideoResume(ViewerConstants.VideoResumed event) {
        if (videoView != null && !videoView.isPlaying()) {
            playAt(PlaybackHistory.getPosition(context, source));
        }
    }


    private void playAt(int position) {
        // Unlike startPlayback, this skips DRM opening and the loading animation and announces
        // PlaybackStarted.
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);
        videoView.seekTo(position);
        videoView.start();
        EventBusHolder.post(new ViewerConstants.PlaybackStarted());
    }


    public int getCurrentPosition() {
        // Returns -1 once close has nulled the VideoView.
        return videoView != null ? videoView.getCurrentPosition() : -1;
    }


    public int getDuration() {
        return duration;
    }


    public String getSource() {
        return source;
    }


    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }


    public boolean isMustWatch() {
        return mustWatch;
    }


    public int getVideoType() {
        return sourceType;
    }


    public void setMustWatch(boolean mustWatch) {
        this.mustWatch = mustWatch;
    }


    public void savePosition() {
        // Saves only while the view is actually shown on screen.
        if (videoView != null && isShown()) {
            int current = videoView.getCurrentPosition();
            // A position within 500 ms of the end is saved as 0 so the next start begins over.
            // Example: duration 60000, current 59700, and 59700+500 > 60000, so 0 is saved.
            current = (current + 500 > duration) ? 0 : current;

            PlaybackHistory.savePosition(context, source, current);
        }
    }


    private void openVideoActivity() {
        Context context = getContext();
        Intent intent = new Intent(context, VideoActivity.class);

        // The fullscreen activity receives playback state as extras, read before pausing so
        // isPlaying still reflects the real state.
        intent.putExtra("isPlaying", videoView.isPlaying());
        intent.putExtra("current", videoView.getCurrentPosition());
        intent.putExtra("duration", duration);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("source", source);
        intent.putExtra("mustWatch", mustWatch);

        // Pausing also saves the current position and stops the tick loop.
        pausePlayback();

        if (hasSubtitles) {
            // Subtitles and the script are handed over through SubtitleUtil, not through extras.
            SubtitleUtil.setSubtitles(currentSubtitles, subtitleMap, languageLabel.getText().toString());
        }

        if (hasKaraoke) {
            intent.putExtra("scriptOpen", scriptButton.isActivated());
            intent.putExtra("scriptPosition", karaokeView.getScriptScrollY());
            SubtitleUtil.setScript(karaokeView.getCaptions(), scriptButton.isActivated());
        }

        context.startActivity(intent);
    }


    @Override
    public Parcelable onSaveInstanceState() {
        // The same stash as for fullscreen, so a rebuilt player can read it back in its
        // constructor.
        if (hasSubtitles) {
            SubtitleUtil.setSubtitles(currentSubtitles, subtitleMap, languageLabel.getText().toString());
        }

        if (hasKaraoke) {
            SubtitleUtil.setScript(karaokeView.getCaptions(), scriptButton.isActivated());
        }

        return super.onSaveInstanceState();
    }


    private void showSubtitle(Subtitle subtitle) {
        if (subtitle != null) {
            // Cue text is rendered as HTML.
            subtitleView.setText(Html.fromHtml(subtitle.content));
            subtitleView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the subtitle's layout space, so the video area does
            // not jump between cues.
            subtitleView.setVisibility(INVISIBLE);
        }
    }


    // Syncs progress seekbar about video state
    private void syncPosition() {
        // Does nothing until onVideoPrepared or restore has set a positive duration.
        if (duration > 0) {
            updateProgress(videoView.getCurrentPosition());
        }
    }


    @SuppressLint("SetTextI18n")
    private void updateProgress(int current) {
        if (duration > 0) {
            if (current > 0) {
                // Runs on every tick, so the saved position trails playback by at most about one
                // interval. A position of 0 is never written here.
                PlaybackHistory.savePosition(context, source, current);
            }

            currentTimeView.setText(DurationUtils.formatDuration(current));
            // Remaining time is duration minus current, shown with a leading minus sign.
            remainingTimeView.setText("-" + DurationUtils.formatDuration(duration - current));
            // Skipped while the bar is pressed so ticks do not fight a drag. Example: current
            // 30000 with duration 120000 gives progress 250.
            if (!seekBar.isPressed()) {
                int progress = (int) (((long) current * SEEKBAR_MAX) / duration);
                seekBar.setProgress(progress);
            }

            if (hasSubtitles) {
                // Shows the cue that covers the current time, or hides the text when none is
                // found.
                showSubtitle(SubtitleUtil.findCueAt(currentSubtitles, current));
            }

            if (hasKaraoke && karaokeView != null) {
                karaokeView.updateHighlight(current);
            }

        }
    }


    public void setSubtitles(List<SubtitleUtil> subs) {
        // Each entry is keyed by its language, and its cues are loaded from the subtitle content
        // path plus the entry's path. A later entry with the same language replaces an earlier
        // one.
        if (subs != null && subs.size() != 0) {
            if (hasSubtitles) {
                if (subs.size() > 0) {
                    scriptButton.setVisibility(VISIBLE);
                    languageLabel.setVisibility(VISIBLE);

                    subtitleMap = new HashMap<>();
                    for (SubtitleUtil sub : subs) {
                        String path = ContentPaths.subtitlePath + sub.path;
                        subtitleMap.put(sub.language, SubtitleUtil.loadSubtitles(path));
                    }

                    // The label shows the chosen code in upper case, for example "ENG". The " - "
                    // fallback looks up that key, which normally yields no subtitles.
                    String initialLanguage = getDefaultSubtitleLanguage();
                    currentSubtitles = subtitleMap.get(initialLanguage);
                    languagePopup = new SubtitleMenu(getContext(), subtitleMap);
                    languageLabel.setText(initialLanguage.toUpperCase());
                    SubtitleUtil.setSubtitles(null, null, null);
                }
            }

            if (hasKaraoke) {
                if (subs.size() > 0) {
                    scriptButton.setVisibility(VISIBLE);
                    languageLabel.setVisibility(VISIBLE);

                    // The karaoke script is loaded from the first entry only, and its scroll is
                    // reset to the top.
                    karaokeView.setCaptions(SubtitleUtil.loadScriptCues(ContentPaths.subtitlePath + subs.get(0).path));
                    karaokeView.setScriptScrollY(0);
                    karaokeView.showCaptions(this);
                }

                SubtitleUtil.setScript(karaokeView.getCaptions(), false);
            }
        }
    }


    /**
     * Returns initial subtitle language. If English subtitle exists, English subtitle gets shown
     * by default. Otherwise, Korean subtitle gets shown by default.
     */
    public String getDefaultSubtitleLanguage() {
        // English is preferred over Korean; the ISO3 codes returned match the keys
        // onSubtitleChanged compares against.
        if (subtitleMap.get(Locale.ENGLISH.getISO3Language()) != null) {
            return Locale.ENGLISH.getISO3Language();
        }

        if (subtitleMap.get(Locale.KOREAN.getISO3Language()) != null) {
            return Locale.KOREAN.getISO3Language();
        }

        return " - ";
    }


    @SuppressLint("SetTextI18n")
    private void onPlaybackEnded() {
        // Saving 0 makes the next start begin from the beginning.
        PlaybackHistory.savePosition(context, source, 0);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_play);

        // The bar and labels are pinned to the end state because the tick loop is stopped just
        // above and would not reach it.
        seekBar.setProgress(SEEKBAR_MAX);
        currentTimeView.setText(DurationUtils.formatDuration(duration));
        remainingTimeView.setText("-" + DurationUtils.formatDuration(0L));
        ended = true;

        EventBusHolder.post(new ViewerConstants.LoadEvent(source));
    }


    private void onVideoCompleted(MediaPlayer mp) {
        onPlaybackEnded();
    }


    private void onVideoPrepared(MediaPlayer mp) {
        loadDurationAndStopAnimation();

        // Cleared before use so a later prepare does not pause again. The pause is posted so it
        // runs after the prepared callback returns.
        if (pauseAfterPrepare) {
            pauseAfterPrepare = false;
            post(this::pauseAndSync);
        }
    }


    private void close() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                // The position is saved only if still playing; otherwise pause or completion
                // already saved it.
                int current = videoView.getCurrentPosition();
                PlaybackHistory.savePosition(context, source, current);
            }

            videoView.stopPlayback();
            // Nulling the VideoView makes later events and clicks that check for null skip the
            // closed player.
            videoView = null;
            releaseDrm();
        }

        // Removing the view detaches it, which unregisters from the event bus.
        parentLayout.removeView(this);

        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);

        if (hasKaraoke) {
            // Clears the stashed script so it is not picked up by the next player.
            SubtitleUtil.setScript(null, false);
        }
    }


    private void pauseAndSync() {
        pausePlayback();
        syncPosition();
    }


    private void togglePlayback(View v) {
        // No action if not initialized
        if (videoView == null) {
            return;
        }

        // One button toggles between pause and play based on the player's live state.
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            play();
        }
    }


    private void startAnimation() {
        // The loading animation runs only for URI sources.
        if (sourceType == 104) {
            AnimationDrawable drawable = (AnimationDrawable) animationView.getBackground();
            animationView.setVisibility(View.VISIBLE);

            drawable.start();
        }
    }


    private void pausePlayback() {
        // Saves before pausing so the position read is the one actually reached.
        PlaybackHistory.savePosition(context, source, videoView.getCurrentPosition());

        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_play);
        videoView.pause();
    }


    private void loadDurationAndStopAnimation() {
        // Cancels the delayed animation start in case preparing finished before it fired.
        videoView.removeCallbacks(startAnimationTask);
        duration = videoView.getDuration();
        if (sourceType == 104) {
            AnimationDrawable drawable = (AnimationDrawable) animationView.getBackground();
            animationView.setVisibility(View.GONE);

            drawable.stop();
        }
    }


    private void play() {
        // After completion, the script scroll goes back to the top along with playback.
        if (ended && karaokeView != null) {
            karaokeView.setScriptScrollY(0);
        }

        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);

        // Unlike playAt, this resumes at the current position without seeking.
        videoView.start();
        ended = false;

        EventBusHolder.post(new ViewerConstants.PlaybackStarted());
    }

}
