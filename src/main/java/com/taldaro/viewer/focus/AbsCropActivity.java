/*
 * Base activity for a cropped, zoomed view of book pages. It turns each page's crop objects into
 * CropRegion entries sized to fit the screen; subclasses decide which objects count and how
 * regions are fetched. It also runs a slide-up audio panel with a toggle button. It shows one
 * fly-in or video overlay at a time in a shared container, driven by Otto bus events. It keeps the
 * latest quiz state, so closing the screen can post a final quiz event. onCreate must run before
 * any handler, because it finds the views they use.
 */
package com.taldaro.viewer.focus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fenvezo.wrapper.EventBusHolder;
import device.DeviceUtils;
import com.taldaro.util.ui.KeyboardUtils;
import com.taldaro.viewer.event.AudioEvents;
import com.taldaro.viewer.event.MediaEvents;
import com.taldaro.viewer.event.QuizEvents.QuizAnsweringEvent;
import com.taldaro.viewer.overlay.FlyinView;
import com.taldaro.viewer.overlay.VideoView;
import com.taldaro.viewer.R;
import com.taldaro.viewer.view.audio.AudioView;

import java.util.ArrayList;

import lib.xmlparser.LObject;

public abstract class AbsCropActivity
    extends Activity
    implements View.OnClickListener {
    private View toggleButton;
    /**
     * toggleAudioPanel flips this flag, and onAudioPlayRequested forces it to true.
     */
    private boolean audioOpen = false;
    private boolean overlayShown = false;
    /**
     * quizIndex and hasQuiz mirror the last quiz answering event and are read only by
     * finishWithQuizResult.
     */
    private int quizIndex = 0;
    private boolean hasQuiz = false;
    private AudioView audioView;
    private VideoView videoView;
    private FlyinView flyinView;
    private RelativeLayout contentContainer;

    private AudioView findAudioView() {
        final View audioViewContainer = findViewById(R.id.audio_view);
        AudioView retValue = null;
        // If the view under this id is not an AudioView, the result is null; a panel that is found
        // starts hidden.
        if (audioViewContainer instanceof AudioView) {
            retValue = (AudioView) audioViewContainer;
            retValue.setLayoutMode(1);
            retValue.setVisibility(View.GONE);
        }
        return retValue;
    }

    private void onExitConfirmed(final DialogInterface dialog, final int which) {
        onCropExit();
        dialog.dismiss();
    }

    private void toggleAudioPanel() {
        if (audioView == null || toggleButton == null) {
            return;
        }

        ObjectAnimator base;
        ObjectAnimator toggle;

        // Positions come from getTop, the laid-out position, so each run starts from the layout
        // place rather than from the current animated y.
        int baseY = audioView.getTop();
        int toggleY = toggleButton.getTop();
        float baseHeight = (float) audioView.getHeight();
        float toggleHeight = (float) toggleButton.getHeight();
        AnimatorSet set;
        if (audioOpen) {
            // Closing first drops both views by the panel height plus the toggle height, then
            // settles them one panel height lower. With a 400 px panel and a 60 px toggle, the
            // panel goes baseY, baseY+460, baseY+400.
            base = ObjectAnimator.ofFloat(audioView, "y", baseY, baseY + baseHeight + toggleHeight, baseY + baseHeight);
            toggle = ObjectAnimator.ofFloat(toggleButton, "y", toggleY, toggleY + baseHeight + toggleHeight, toggleY + baseHeight);
            set = new AnimatorSet();
            set.playTogether(base, toggle);
            set.setDuration(320).start();
            audioView.collapse();
        } else {
            // Opening slides both views up from one panel height below back to their layout
            // positions, which keeps the toggle on top of the panel.
            base = ObjectAnimator.ofFloat(audioView, "y", baseY + baseHeight, baseY);
            toggle = ObjectAnimator.ofFloat(toggleButton, "y", toggleY + baseHeight, toggleY);
            set = new AnimatorSet();
            set.playTogether(base, toggle);
            set.setDuration(320).start();
            audioView.expand();
        }
        audioOpen = !audioOpen;
    }

    protected void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.exit_dialog_title);
        builder.setMessage(R.string.exit_dialog_message)
            .setCancelable(true);

        builder.setPositiveButton(R.string.dialog_confirm, (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.dialog_cancel, (dialog, id) -> dialog.dismiss())
                .show();
    }

    protected abstract void onCropExit();

    protected void finishWithQuizResult() {
        if (hasQuiz) {
            // Hides the soft keyboard that a quiz input may have opened. It then posts a quiz
            // answering event built from the stored quizIndex, 0 and false.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            EventBusHolder.post(new QuizAnsweringEvent(quizIndex, 0, false));
        }
        finish();
    }

    protected abstract ArrayList<CropRegion> getCropRegions(final int page);

    protected CropRegion createCropRegion(
            final int page,
            final int displayWidth,
            final int displayHeight,
            final LObject cropObject) {
        float sidePadding = getResources().getDimension(R.dimen.crop_side_padding);
        float bottomPadding = getResources().getDimension(R.dimen.crop_bottom_padding);

        // The region is given page minus one, so crop-map page 1 becomes 0.
        final CropRegion retValue = new CropRegion(page - 1);

        // Rect needs at least four comma-separated numbers: x, y, width and height. Fewer values
        // throw ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        // Negative x and y are clamped to 0, but width and height are not.
        final String[] rectArray = cropObject.getValue("Rect").split(",");
        retValue.x = Math.max(0, (int) Float.parseFloat(rectArray[0]));
        retValue.y = Math.max(0, (int) Float.parseFloat(rectArray[1]));
        retValue.width = (int)Float.parseFloat(rectArray[2]);
        retValue.height = (int)Float.parseFloat(rectArray[3]);
        // Fit the region to the available width first, then shrink to the height if needed.
        retValue.scale = retValue.width / (displayWidth - 2 * sidePadding);
        retValue.displayHeight = (int)(retValue.height / retValue.scale);
        retValue.displayWidth = (int)(displayWidth - 2 * sidePadding);

        // Worked example: displayWidth 1080 with sidePadding 40 leaves 1000, so Rect 0,0,500,300
        // gives scale 0.5 and a 1000 by 600 display. If displayHeight is 700 and bottomPadding is
        // 100, the container is 560, which is below 600. The scale then becomes 300/560 and the
        // display becomes 933 by 560.
        float containerHeight = displayHeight - bottomPadding - sidePadding;
        if (containerHeight < retValue.displayHeight) {
            retValue.scale = retValue.height / containerHeight;
            retValue.displayWidth = (int) (retValue.width / retValue.scale);
            retValue.displayHeight = (int) containerHeight;
        }

        // Order keeps its default when the attribute is missing or empty; a value that is not an
        // integer throws.
        if (!TextUtils.isEmpty(cropObject.getValue("Order"))) {
            retValue.order = Integer.parseInt(cropObject.getValue("Order"));
        }

        return retValue;
    }

    protected abstract ArrayList<CropRegion> getCropRegionsForSize(
            final int page,
            final int width,
            final int height);

    protected abstract boolean isCropValid(
            final LObject cropObject,
            final int page);

    protected ArrayList<CropRegion> buildCropRegions(final SparseArray<ArrayList<LObject>> cropMap) {
        return buildCropRegions(
                cropMap,
                DeviceUtils.getScreenWidth(this),
                DeviceUtils.getScreenHeight(this)
        );
    }

    protected ArrayList<CropRegion> buildCropRegions(
            final SparseArray<ArrayList<LObject>> cropMap,
            final int displayWidth,
            final int displayHeight) {
        final ArrayList<CropRegion> retValue = new ArrayList<>();
        // SparseArray keeps its keys sorted, so regions come out by ascending page and, within a
        // page, in list order. Null objects and objects the subclass rejects are skipped.
        if (cropMap != null && cropMap.size() != 0) {
            int i;
            for (i = 0; i < cropMap.size(); i++) {
                final int page = cropMap.keyAt(i);
                final ArrayList<LObject> cropList = cropMap.get(page);
                if (cropList != null && cropList.size() > 0) {
                    for (final LObject cropObject : cropList) {
                        if (cropObject == null) {
                            continue;
                        }

                        if (isCropValid(cropObject, page)) {
                            retValue.add(createCropRegion(page, displayWidth, displayHeight, cropObject));
                        }
                    }
                }
            }
        }
        return retValue;
    }

    @com.squareup.otto.Subscribe
    public void onAudioPlayRequested(final MediaEvents.AudioPlayRequest event) {
        // The slide runs only when the panel is closed and its toggle is showing. After
        // audio_close hides the toggle, the panel is shown again without sliding.
        if (!audioOpen && toggleButton.getVisibility() == View.VISIBLE) {
            toggleAudioPanel();
        }

        if (audioView != null) {
            audioView.onAudioLinkClicked(event.getLink());
            audioView.expand();
            toggleButton.setVisibility(View.VISIBLE);
        }
        audioOpen = true;
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.btn_close) {
            finishWithQuizResult();
        } else if (id == R.id.audio_close) {
            // Closing acts only on an open panel: it stops the audio and hides the panel and the
            // toggle, but leaves audioOpen set.
            if (audioOpen) {
                audioView.onAudioViewClose(new MediaEvents.AudioViewClose());
                audioView.setVisibility(View.GONE);
                toggleButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.audio_toggle) {
            toggleAudioPanel();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toggleButton = findViewById(R.id.audio_toggle);
        toggleButton.setOnClickListener(this);
        toggleButton.setSelected(true);
        audioView = findAudioView();
        audioView.setVisibility(View.GONE);

        contentContainer = findViewById(R.id.overlay_container);

        findViewById(R.id.audio_close)
            .setOnClickListener(this);
        findViewById(R.id.btn_close)
            .setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing destroy, not a recreation, closes the audio and posts the panel's
        // current speed on the bus.
        if (isFinishing() && audioView != null) {
            audioView.onAudioViewClose(new MediaEvents.AudioViewClose());
            EventBusHolder.post(new AudioEvents.SpeedChanged(audioView.getAudioSpeed()));
        }
    }

    @com.squareup.otto.Subscribe
    public void onFlyinCloseRequested(final MediaEvents.FlyinCloseRequest event) {
        if (overlayShown && flyinView != null) {
            // Removes only the fly-in view, while the shared flag is cleared either way.
            contentContainer.removeView(flyinView);
        }
        overlayShown = false;
    }

    @com.squareup.otto.Subscribe
    public void onFlyinRequested(final MediaEvents.FlyinRequest event) {
        // Clearing the container first keeps at most one overlay, fly-in or video, inside it.
        contentContainer.removeAllViews();

        flyinView = new FlyinView(
            this,
            contentContainer,
            R.layout.flyin_layout,
            R.id.flyin_content);
        flyinView.setBackgroundResource(R.drawable.flyin_background);
        flyinView.open(102, event.data);
        overlayShown = true;
    }

    @com.squareup.otto.Subscribe
    public void onFlyinVideoCloseRequested(final MediaEvents.FlyinVideoCloseRequest event) {
        if (overlayShown && videoView != null) {
            contentContainer.removeView(videoView);
        }
        overlayShown = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // The keyboard is hidden only when finishing, and only if this layout has a quiz
            // input.
            if(findViewById(R.id.quiz_input) != null) {
                KeyboardUtils.hideKeyboard(this, findViewById(R.id.quiz_input));
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onQuizAnswering(final QuizAnsweringEvent event) {
        hasQuiz = event.isAnswering;
        quizIndex = event.offset;
    }

    @com.squareup.otto.Subscribe
    public void onVideoPlayRequested(final MediaEvents.VideoPlayRequest event) {
        contentContainer.removeAllViews();
        // Replaces any current overlay. Fly-in and video share the same flag, so either close
        // event clears it.
        videoView = new VideoView(
            this,
            contentContainer,
            R.layout.video_layout,
            R.id.video_content);
        videoView.play(103, event.source);
        videoView.setSubtitles(event.subtitles);
        overlayShown = true;
    }
}
