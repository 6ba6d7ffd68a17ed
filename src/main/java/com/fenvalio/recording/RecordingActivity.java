/*
 * Runs a read-aloud screen for a book: the user steps through keyword sentences, hears each
 * sentence's audio, records their own reading, plays it back, and each finished recording is
 * uploaded. onCreate builds the views, shows a thumbnail dialog, starts a background blur and
 * requests an access key. Event-bus replies then load the keywords and show the first sentence.
 * The fields recorder and player hold the current recording and sentence audio, and every action
 * first stops whichever of them is active. A Handler runs two self-rescheduling loops: a decibel
 * animation while recording and a progress poll for playback. When the activity finishes, a book
 * task is reported with a completed flag.
 */
package com.fenvalio.recording;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvalio.BaseActivity;
import com.fenvalio.rest.response.dao.Keyword;
import com.fenvalio.rest.delivery.AuthDTO;
import com.fenvalio.rest.delivery.BookDTO;
import com.fenvalio.rest.helper.BookRestHelper;
import com.fenvalio.rest.helper.StageRecorder;
import com.fenvalio.utils.DebouncedClickListener;
import com.fenvalio.view.ProgressWheel;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;
import app.coreutils2.PermissionUtils;
import network.NetworkUtil;
import com.taldaro.util.render.RenderUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;
import java.util.Locale;

import ui.dialog.MessageDialog;
import ui.dialog.ToastHelper;
import popup.ThumbnailDialog;
import session.SessionCleaner;
import event.PlaybackEvents;
import event.RecordEvents;

public class RecordingActivity extends Hilt_RecordingActivity implements View.OnClickListener {

    /**
     * Used both as each decibel animation's length and as the delay before the next one, so each
     * animation starts as the previous one ends.
     */
    private static final int ANIMATION_DURATION_MS = 240;
    private static final int PROGRESS_POLL_MS = 100;

    /**
     * Compared with recorder.getState(), and also used as the view state passed to setViewState.
     */
    private static final int STATE_RECORDING = 1;
    private static final int STATE_LISTENING = 2;

    private static final int MSG_ANIMATE = 1;
    private static final int MSG_PROGRESS = 2;

    /**
     * Sent with the access-key request and checked in onAccessKeyRenewed, so replies to other
     * screens' requests are ignored.
     */
    public static final int REQUEST_CODE = RecordingActivity.class.hashCode();

    private TextSwitcher sentenceSwitcher;
    private TextView cursorText;
    private TextView guideText;
    private ImageButton statusButton;
    private ImageButton playButton;
    private ProgressWheel progressWheel;
    private View recordingView;
    private View listeningView;
    private View decibelView;
    private View secondDecibelView;

    private String bookId;

    private int sentenceIndex;
    private List<Keyword> keywords;
    private Keyword currentKeyword;
    /**
     * The current keyword's sent_idx. It is the id a new recording is started with and the id its
     * upload is sent under.
     */
    private int sentenceId;
    private SentenceRecorder recorder;
    private SentencePlayer player;
    /**
     * Set to 1 when the user taps done, and never reset. onDestroy reports completed == 1 when the
     * activity finishes.
     */
    private int completed = 0;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANIMATE:
                    // The animation loop ends here, without rescheduling, once there is no
                    // recorder or it leaves STATE_RECORDING.
                    if (recorder == null || recorder.getState() != STATE_RECORDING) {
                        return;
                    }
                    // The animation is anchored 50 px left of the status button's right edge.
                    // DecibelAnimation.amplitudeOffset turns the recorder's amplitude into an x
                    // offset within the recording panel's width.
                    int statusBtnCenterX = statusButton.getWidth() - 50;

                    int decibelOffsetX = DecibelAnimation.amplitudeOffset(
                            statusBtnCenterX,
                            recordingView.getWidth(), recorder.getAmplitude());

                    decibelView.startAnimation(
                            new DecibelAnimation(decibelView, decibelOffsetX, ANIMATION_DURATION_MS));
                    // The second ring uses the same offset plus 50 px, so the two views move
                    // together with a fixed gap.
                    secondDecibelView.startAnimation(
                            new DecibelAnimation(secondDecibelView, decibelOffsetX + 50, ANIMATION_DURATION_MS));

                    // Removing pending messages before re-posting keeps only one loop alive, even
                    // when startRecording posts MSG_ANIMATE again while a loop is already running.
                    removeMessages(MSG_ANIMATE);
                    sendEmptyMessageDelayed(MSG_ANIMATE, ANIMATION_DURATION_MS);
                    break;
                // This loop never stops itself. It keeps polling every 100 ms and updates the
                // wheel only while the recorder is listening. Only onDestroy's
                // removeCallbacksAndMessages ends it.
                case MSG_PROGRESS:
                    if (recorder != null && recorder.getState() == STATE_LISTENING) {
                        progressWheel.setProgress(recorder.getLevel());
                    }
                    removeMessages(MSG_PROGRESS);
                    sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_POLL_MS);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);

        bookId = getIntent().getStringExtra("bid");

        cursorText = findViewById(R.id.sentence_cursor);
        guideText = findViewById(R.id.record_guide);

        statusButton = findViewById(R.id.record_status);
        statusButton.setOnClickListener(this);

        progressWheel = findViewById(R.id.record_play_progress);
        progressWheel.setProgress(0);

        playButton = findViewById(R.id.record_play);
        playButton.setOnClickListener(this);

        recordingView = findViewById(R.id.recording_record);
        listeningView = findViewById(R.id.recording_listen);

        decibelView = findViewById(R.id.record_decibel);
        secondDecibelView = findViewById(R.id.record_second_decibel);

        sentenceSwitcher = findViewById(R.id.sentence_switcher);
        // The switcher calls the factory to inflate its two child views. The in and out animations
        // run on each setText.
        sentenceSwitcher.setFactory(this::createSentenceView);
        sentenceSwitcher.setInAnimation(this, R.anim.sentence_in);
        sentenceSwitcher.setOutAnimation(this, R.anim.sentence_out);

        findViewById(R.id.record_close).setOnClickListener(this);
        findViewById(R.id.record_again).setOnClickListener(this);
        findViewById(R.id.record_next).setOnClickListener(this);
        findViewById(R.id.record_done).setOnClickListener(this);
        findViewById(R.id.record_status).setOnClickListener(this);
        // The debounce drops rapid repeat taps, so one sentence's audio is not restarted several
        // times.
        findViewById(R.id.sentence_listen).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (view.getId() == R.id.sentence_listen) {
                    playSentenceAudio();
                }
            }
        });

        String baseDir = getIntent().getStringExtra("baseDir");
        String thumbnailPath = baseDir + "/thumbnail/t_0001.ipf";

        ThumbnailDialog thumbnailDialog = new ThumbnailDialog(this, thumbnailPath);
        // Confirming plays the current sentence, which does nothing until keywords have loaded.
        // Declining closes the screen.
        thumbnailDialog.setPositiveButton(this::onReplayConfirmed);
        thumbnailDialog.setNegativeButton(this::onFinishConfirmed);
        thumbnailDialog.show();

        ImageView blur = findViewById(R.id.blur_bg);
        BlurTask blurTask = new BlurTask(this, blur);
        blurTask.execute(baseDir);

        StageRecorder.requestAccessKey(this, REQUEST_CODE, bookId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages and replays are cleared on every destroy, including configuration
        // changes, so no loop touches views that are gone.
        handler.removeCallbacksAndMessages(null);
        // isFinishing separates a real exit from a recreate. Only a real exit stops an active
        // recording and reports the book task with the completed flag.
        if (isFinishing()) {
            if (recorder != null && recorder.getState() == STATE_RECORDING) {
                recorder.stopRecording();
            }
            BookRestHelper.INSTANCE.startBookTask(this, bookId, 4, completed == 1);
        }
    }

    @Override
    protected String getScreenName() {
        return "MDR_SpeakUp";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_close:
                finish();
                break;

            // The recording panel is shown before the permission check, so it is visible even
            // while the permission prompt is open.
            case R.id.record_again:
                setViewState(STATE_RECORDING);
                checkPermissionAndRecord();
                break;

            case R.id.record_done:
                // The flag is set before the dialog, so choosing record again in the dialog still
                // leaves the book counted as completed.
                completed = 1;
                showCompletionDialog();
                break;

            // Moving on needs a network connection. Sentence audio and recording playback stop
            // first, so nothing from the old sentence keeps playing. With 5 sentences, next on
            // index 3 shows "5 / 5" and swaps the next button for done.
            case R.id.record_next:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    if (player != null && player.isPlaying()) {
                        player.stop();
                    }
                    if (recorder != null && recorder.getState() == STATE_LISTENING) {
                        recorder.pausePlayback();
                    }
                    showSentence(sentenceIndex + 1);
                    setViewState(STATE_RECORDING);
                } else {
                    ToastHelper.ToastMessages.show(this, R.string.viewer_msg_step4internet);
                }
                break;

            case R.id.record_status:
                // With the recorder in STATE_RECORDING, a tap stops the recording and uploads it; in
                // any other case a new recording is started.
                if (recorder != null && recorder.getState() == STATE_RECORDING) {
                    stopRecording();
                } else {
                    checkPermissionAndRecord();
                }
                break;

            case R.id.record_play:
                // The same button toggles playback: it pauses while the recorder is listening and
                // otherwise starts playback.
                if (recorder != null && recorder.getState() == STATE_LISTENING) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                break;
        }
    }

    @Subscribe
    public void onAccessKeyRenewed(AuthDTO.AccessKeyRenewed data) {
        // A reply with another request code is ignored; a failed renewal leads to logout.
        if (data.requestCode != REQUEST_CODE) {
            return;
        }
        if (data.success) {
            // After a successful renewal the key is requested again with the same request code.
            StageRecorder.requestAccessKey(this, REQUEST_CODE, bookId);
        } else {
            EventBusHolder.post(new SessionCleaner.LogoutOptions(true));
        }
    }

    @Subscribe
    public void onAutoPlayStart(PlaybackEvents.AutoPlayStart data) {
        // Autoplay only applies to events whose state is 4, and only once keywords exist.
        if (data.state == 4 && keywords != null) {
            playSentenceAudio();
        }
    }

    @Subscribe
    public void onBookDetailReady(BookDTO.Detail event) {
        if (event.success) {
            // If filtering leaves no keywords, no sentence is shown and the screen stays empty.
            keywords = Keyword.filter(event.keyword);
            if (!keywords.isEmpty()) {
                showSentence(0);
            }
        } else {
            Toast.makeText(this, R.string.error_msg_mdr4, Toast.LENGTH_LONG).show();
            // When loading fails, the user is told with a toast and the screen is left through the
            // normal back path.
            onBackPressed();
        }
    }

    @Subscribe
    public void onLogout(SessionCleaner.LogoutOptions data) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (recorder != null && recorder.getState() == STATE_LISTENING) {
            pausePlayback();
        }
    }

    @Subscribe
    public void onRecordPlayComplete(RecordEvents.PlayComplete data) {
        progressWheel.setProgress(0);
        playButton.setImageResource(R.drawable.ic_record_play);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results, which come when the request is interrupted, are ignored. The 0x1388 code
        // matches the one sent in checkPermissionAndRecord.
        if (grantResults.length > 0 && requestCode == 0x1388) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(RecordingActivity.this, R.string.common_msg_permission, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(RecordingActivity.this, R.string.common_msg_permissionset, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void onReplayConfirmed(DialogInterface dialog, int which) {
        playSentenceAudio();
        dialog.dismiss();
    }

    private void onFinishConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private View createSentenceView() {
        return LayoutInflater.from(this).inflate(R.layout.record_sentence, sentenceSwitcher, false);
    }

    private void playSentenceAudio() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (recorder != null && recorder.getState() == STATE_RECORDING) {
            stopRecording();
        }
        if (currentKeyword != null) {
            // A new SentencePlayer is created for each play, after the old one is stopped.
            // Stopping a recording here also uploads it through stopRecording.
            player = new SentencePlayer();
            player.play(currentKeyword.audio_path);
        }
    }

    private void showCompletionDialog() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        // Audio is silenced before the dialog so it does not play under it.
        if (recorder != null && recorder.getState() == STATE_LISTENING) {
            pausePlayback();
        }
        MessageDialog dialog = new MessageDialog(this,
                R.string.viewer_text_congra, R.string.viewer_msg_completestep4);
        // The positive label is formatted with the argument 5.
        String nextStepButton = getResources().getString(R.string.viewer_text_nextstep, 5);
        String cancelButton = getResources().getString(R.string.viewer_button_recordagain);
        dialog.setPositiveButton(nextStepButton, this::onExitConfirmed);
        dialog.setNegativeButton(cancelButton, this::onRecordAgain);
        dialog.show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onRecordAgain(DialogInterface dialog, int which) {
        // Going back to the first sentence does not replay it inside showSentence, so the replay
        // is scheduled here. The next and done buttons are reset after showSentence, which can
        // make done visible on the last sentence.
        showSentence(0);
        delayReplay();
        guideText.setText(R.string.viewer_text_follow);
        decibelView.setVisibility(View.GONE);
        secondDecibelView.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.ic_record_play);
        handler.removeMessages(MSG_ANIMATE);
        setViewState(STATE_RECORDING);
        findViewById(R.id.record_next).setVisibility(View.VISIBLE);
        findViewById(R.id.record_done).setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void pausePlayback() {
        if (recorder != null) {
            recorder.pausePlayback();
        }
        playButton.setImageResource(R.drawable.ic_record_play);
    }

    private void startPlayback() {
        if (recorder != null) {
            // A recording in progress is stopped before start() is called on the same recorder.
            if (recorder.getState() == STATE_RECORDING) {
                recorder.stopRecording();
            }
            recorder.start();
        }
        // Starts or restarts the progress loop. Because the handler removes its own duplicates,
        // repeated taps leave only one loop pending.
        handler.sendEmptyMessage(MSG_PROGRESS);
        playButton.setImageResource(R.drawable.ic_record_pause);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionAndRecord() {
        // Runtime permission requests only exist from Android M onward, so older versions start
        // recording at once.
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)
                || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            startRecording();
        } else {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO,
            };
            requestPermissions(permissions, 0x1388);
        }
    }

    private void showSentence(int index) {
        // An index out of range leaves the current sentence as it is. Nothing happens until
        // keywords have loaded. Index 2 of 5 sentences shows "3 / 5"; Locale.UK keeps the digits ASCII.
        if (keywords == null) {
            return;
        }
        if (keywords.size() > index) {
            sentenceIndex = index;
            currentKeyword = keywords.get(index);
            sentenceId = currentKeyword.sent_idx;
            sentenceSwitcher.setText(currentKeyword.sentence);
            cursorText.setText(String.format(Locale.UK, "%d / %d", (index + 1), keywords.size()));
        }
        // Index 0 schedules no replay. Callers that want the first sentence replayed call
        // delayReplay themselves.
        if (index != 0) {
            delayReplay();
        }
        if (isLastSentence(index)) {
            findViewById(R.id.record_next).setVisibility(View.GONE);
            findViewById(R.id.record_done).setVisibility(View.VISIBLE);
        }
    }

    private boolean isLastSentence(int index) {
        // keywords must be non-null. The only caller checks that first.
        return index + 1 == keywords.size();
    }

    /**
     * Switching to listening also zeroes the progress wheel, so a new playback starts from empty.
     * Any other state value changes nothing.
     */
    private void setViewState(int state) {
        switch (state) {
            case STATE_RECORDING:
                listeningView.setVisibility(View.GONE);
                recordingView.setVisibility(View.VISIBLE);
                break;
            case STATE_LISTENING:
                progressWheel.setProgress(0);
                recordingView.setVisibility(View.GONE);
                listeningView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The previous recorder is stopped and replaced without being uploaded.
     */
    private void startRecording() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (recorder != null && recorder.getState() == STATE_RECORDING) {
            recorder.stopRecording();
        }

        // Each recording gets its own SentenceRecorder, bound to the current book and sentence id,
        // and stopRecording later uploads that recorder's file.
        recorder = new SentenceRecorder();
        recorder.start(this, bookId, sentenceId);

        guideText.setText(R.string.viewer_text_finishrecording);
        decibelView.setVisibility(View.VISIBLE);
        secondDecibelView.setVisibility(View.VISIBLE);
        // Starts the decibel loop, which stops itself once the recorder leaves STATE_RECORDING.
        handler.sendEmptyMessage(MSG_ANIMATE);
    }

    private void stopRecording() {
        if (recorder != null) {
            recorder.stopRecording();
        }
        guideText.setText(R.string.viewer_text_follow);
        decibelView.setVisibility(View.GONE);
        secondDecibelView.setVisibility(View.GONE);
        playButton.setImageResource(R.drawable.ic_record_play);
        handler.removeMessages(MSG_ANIMATE);
        setViewState(STATE_LISTENING);
        // The animations leave the decibel views shifted, so both are put back at offset 0 before
        // they are shown again.
        RenderUtils.resetTransform(decibelView, 0, 0);
        RenderUtils.resetTransform(secondDecibelView, 0, 0);

        // recorder must be non-null here; the callers only call this method while it is in
        // STATE_RECORDING.
        BookRestHelper.INSTANCE.uploadAudio(this, bookId, sentenceId, new File(recorder.getFilePath()));
    }

    private void delayReplay() {
        // Each call schedules its own replay after 500 ms; pending replays are cancelled when the
        // screen is destroyed.
        handler.postDelayed(RecordingActivity.this::replayCurrentSentence, 500);
    }

    private void replayCurrentSentence() {
        playSentenceAudio();
    }
}
