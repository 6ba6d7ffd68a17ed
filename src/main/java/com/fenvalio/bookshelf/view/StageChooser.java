/*
 * Shows a book's five study stages as radio buttons, lets the user pick one and starts it.
 * onCreate reads the book and an assignment flag from the launching intent. It marks each button
 * activated from the book's supported flags and attaches check listeners only for supported
 * stages, so selectStage keeps currentStage, the label and selectedStageButton in step. Starting a
 * read shows a loading dialog, records the stage and posts a read-start event; a short delay later
 * the dialog is dismissed and the static launchStage opens the stage. A subscribed stage-complete
 * event moves the selection to the book's next stage and may fade in the completion badge.
 */
package com.fenvalio.bookshelf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvalio.BaseActivity;
import com.fenvalio.ViewerLauncher;
import com.fenvalio.game.GameUpdateChecker;
import com.fenvalio.game.GameViewModel;
import com.fenvalio.model.books.Book;
import com.fenvalio.rest.helper.StageRecorder;
import com.fenvalio.util.BookDownloadTask;
import com.fenvalio.util.BookLauncher;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.DownloadStore;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;
import network.NetworkUtil;
import app.coreutils.FileHelper;
import com.taldaro.viewer.util.ContentPaths;
import com.fenvezo.wrapper.Baskia;
import com.squareup.otto.Subscribe;

import java.io.File;

import session.StageEvents;
import session.BookshelfEvents;
import ui.dialog.MessageDialog;
import ui.dialog.ToastHelper;

/**
 * One instance serves as the check listener for supported stage buttons and as the click listener
 * for every button on the screen, so all input is routed through onCheckedChanged and onClick.
 */
public class StageChooser extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ImageView coverImage;
    private ImageView completeBadge;
    private TextView stageNameText;
    private LoadingDialog loadingDialog;

    /**
     * Holds the radio button that matches currentStage; onClick re-checks it after a tap on an
     * unsupported stage so the visible selection returns to the real one.
     */
    private CompoundButton selectedStageButton;
    private RadioButton stage1Button;
    private RadioButton stage2Button;
    private RadioButton stage3Button;
    private RadioButton stage4Button;
    private RadioButton stage5Button;

    private Book book;
    private boolean fromAssignment;

    /**
     * The initial 1 is replaced in onCreate by the book's start stage; launchStage, StageRecorder
     * and onStageComplete all read this value.
     */
    private int currentStage = 1;

    /**
     * For engine id "abc" this yields the root directory at index 0 followed by
     * "engine/abc/index.html"; launchStage opens a game only if that file exists.
     */
    public static String buildEngineUrl(String engineId) {
        return BookStoragePaths.getRootDir(0) + "engine/" + engineId + "/index.html";
    }

    /**
     * Runs from the delayed callback posted in onClick, after beginStudySession created the
     * dialog; it launches whatever stage is current when the delay ends.
     */
    private void restartLoadedStage() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        launchStage(this, currentStage, book, fromAssignment);
    }

    /**
     * Static so it can launch a stage without this screen. Stages 1 and 5 open a game engine, 2
     * and 3 go through BookLauncher with the flag telling them apart, and 4 needs a network
     * connection. Any other number does nothing.
     */
    public static void launchStage(Context context, int currentStage, Book book, boolean fromAssignment) {
        switch (currentStage) {
            case 1:
                // Both paths stay empty unless the warm-up stage is available, so the fileExists
                // check below fails and the toast is shown instead of opening a game.
                boolean stageAvailable = GameUpdateChecker.INSTANCE.isStageAvailable(context, book.bid, GameViewModel.STAGE_WARM_UP);
                String stage1Engine = "";
                String stage1Theme = "";
                if (stageAvailable) {
                    stage1Engine = StageChooser.buildEngineUrl(GameUpdateChecker.INSTANCE.loadContent(context, book.bid).warmup_engine_id);
                    stage1Theme = GameUpdateChecker.INSTANCE.loadContent(context, book.bid).warmup_theme_id;
                }

                if (FileHelper.fileExists(stage1Engine)) {
                    ViewerLauncher.openGame(context, 1, book.bid, book.series.title, stage1Engine, book.level.title, stage1Theme);
                    // Returning here skips the toast; case 5 reaches the same outcome with an else
                    // branch.
                    return;
                }
                Toast.makeText(context, context.getString(R.string.mdr_msg_longpress), Toast.LENGTH_LONG).show();

                break;

            case 2:
                // Stages 2 and 3 share BookLauncher; only the third argument, true here and false
                // for stage 3, differs.
                BookLauncher.INSTANCE.launch(context, book, true, fromAssignment, null);
                break;
            case 3:
                BookLauncher.INSTANCE.launch(context, book, false, fromAssignment, null);

                break;
            case 4:
                if (NetworkUtil.isConnected(context)) {
                    ViewerLauncher.openSpeaking(context, book.bid, book.series.title, book.getBaseDir());
                } else {
                    ToastHelper.ToastMessages.show(context, R.string.viewer_msg_step4internet);
                }
                break;

            case 5:
                // Reuses the stageAvailable variable declared in case 1, since all cases of a
                // switch share one scope.
                stageAvailable = GameUpdateChecker.INSTANCE.isStageAvailable(context, book.bid, GameViewModel.STAGE_WRAP_UP);
                String stage5Engine = "";
                String stage5Theme = "";
                if (stageAvailable) {
                    stage5Engine = StageChooser.buildEngineUrl(GameUpdateChecker.INSTANCE.loadContent(context, book.bid).wrapup_engine_id);
                    stage5Theme = GameUpdateChecker.INSTANCE.loadContent(context, book.bid).wrapup_theme_id;
                }
                if (FileHelper.fileExists(stage5Engine)) {
                    ViewerLauncher.openGame(context, 5, book.bid, book.series.title, stage5Engine, book.level.title, stage5Theme);
                } else {
                    Toast.makeText(context, context.getString(R.string.mdr_msg_longpress), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * The dialog created here is dismissed later in restartLoadedStage; the event carries the book
     * id and the current time in milliseconds.
     */
    private void beginStudySession() {

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        StageRecorder.record(this, book.bid, currentStage);

        EventBusHolder.post(new BookshelfEvents.ReadStartEvent(book.bid, System.currentTimeMillis()));
    }

    /**
     * Checking the button fires onCheckedChanged for a supported stage, which calls this method
     * again with the same number; that pass sets identical values, and CompoundButton does not
     * notify again for an already-checked button, so the loop stops.
     */
    private void selectStage(int stage) {
        switch (stage) {
            case 1:
                stageNameText.setText(R.string.features_text_step1);
                selectedStageButton = stage1Button;
                break;
            case 2:
                stageNameText.setText(R.string.features_text_step2);
                selectedStageButton = stage2Button;
                break;
            case 3:
                stageNameText.setText(R.string.features_text_step3);
                selectedStageButton = stage3Button;
                break;
            case 4:
                stageNameText.setText(R.string.features_text_step4);
                selectedStageButton = stage4Button;
                break;
            case 5:
                stageNameText.setText(R.string.features_text_step5);
                selectedStageButton = stage5Button;
                break;
            default:
                break;
        }
        selectedStageButton.setChecked(true);
        currentStage = stage;
    }

    /**
     * With animate true the alpha is raised to 1 over 1800 ms with a decelerating curve; otherwise
     * it is set at once.
     */
    private void showCompleteBadge(boolean animate) {

        if (animate) {
            completeBadge.animate()
                    .alpha(1.0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(1800);

        } else {
            completeBadge.setAlpha(1.0f);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The previously checked radio button also reports here with isChecked false; only the
        // newly checked one is handled. Ids map shower 1, ear 2, eye 3, mouth 4, brain 5, the same
        // pairing onCreate uses.
        if (isChecked) switch (buttonView.getId()) {
            case R.id.ic_mdr_brain:
                selectStage(5);
                break;
            case R.id.ic_mdr_ear:
                selectStage(2);
                break;
            case R.id.ic_mdr_eye:
                selectStage(3);
                break;

            case R.id.ic_mdr_mouth:
                selectStage(4);
                break;
            case R.id.ic_mdr_shower:
                selectStage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stage_choose_back:
                finish();
                break;
            // Opening the read note needs a network connection; without one only a toast is shown.
            case R.id.mdr_read_note:
                if (NetworkUtil.isConnected(StageChooser.this)) {
                    ViewerLauncher.openReadNote(StageChooser.this, book.bid, book);
                } else {
                    ToastHelper.ToastMessages.show(this, R.string.viewer_msg_internetneed);
                }
                break;

            case R.id.mdr_start_read: {
                // With cached pages the session starts and the stage opens 380 ms later through
                // the cover view's handler; otherwise a download task is started and the screen
                // closes.
                if (ContentPaths.hasCachedPages(book.getBaseDir())) {
                    beginStudySession();
                    coverImage.postDelayed(this::restartLoadedStage, 380);
                } else {
                    Toast.makeText(this, getString(R.string.library_text_downloadfail), Toast.LENGTH_LONG).show();
                    new BookDownloadTask(this, book).execute();
                    finish();
                }
                break;
            }

            case R.id.delete_read_history:
                // The root view's current width and height are passed to the delete-history
                // screen, which opens with a slide-up transition.
                View dialog = findViewById(R.id.stage_chooser);
                ViewerLauncher.openDeleteHistory(this, book, dialog.getWidth(), dialog.getHeight());
                overridePendingTransition(R.anim.slide_up, R.anim.step_back);
                break;

            // The eye button is not listed because onCreate always activates it. Activation
            // mirrors book.supported, so a tap on a non-activated stage shows a message built from
            // the view's tag that closes after 2400 ms.
            case R.id.ic_mdr_brain:
            case R.id.ic_mdr_ear:
            case R.id.ic_mdr_mouth:
            case R.id.ic_mdr_shower:
                if (!view.isActivated()) {
                    MessageDialog notSupportedDialog =
                            new MessageDialog(this, getString(R.string.library_msg_notsupport, view.getTag()));
                    // The dialog window background is fully transparent.
                    notSupportedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    notSupportedDialog.dismissAfter(2400);
                    notSupportedDialog.show();

                    // An unsupported button has no check listener, so currentStage did not change;
                    // checking the stored button again moves the radio selection back to it.
                    selectedStageButton.setChecked(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_stage_choose);

        // 과제에서 진행 중인지 여부 알아오기
        fromAssignment = getIntent().getBooleanExtra("fromAssignment", false);

        // The book arrives as the "book" serializable extra; its download item is then looked up
        // in DownloadStore by bid.
        book = (Book) getIntent().getSerializableExtra("book");
        book.item = DownloadStore.getInstance(this).findDownload(book.bid);

        stageNameText = findViewById(R.id.mdr_stage_name);
        coverImage = findViewById(R.id.book_cover);
        completeBadge = findViewById(R.id.book_mdr_complete_badge);

        stage1Button = findViewById(R.id.ic_mdr_shower);
        stage1Button.setActivated(book.supported.stage1);
        stage1Button.setOnClickListener(this);

        stage2Button = findViewById(R.id.ic_mdr_ear);
        stage2Button.setActivated(book.supported.stage2);
        stage2Button.setOnClickListener(this);

        stage3Button = findViewById(R.id.ic_mdr_eye);
        // Stage 3 is always shown as activated, while its check listener still depends on
        // book.supported.stage3 below.
        stage3Button.setActivated(true);
        stage3Button.setOnClickListener(this);

        stage4Button = findViewById(R.id.ic_mdr_mouth);
        stage4Button.setActivated(book.supported.stage4);
        stage4Button.setOnClickListener(this);

        stage5Button = findViewById(R.id.ic_mdr_brain);
        stage5Button.setActivated(book.supported.stage5);
        stage5Button.setOnClickListener(this);

        // Without a listener, checking an unsupported button cannot reach selectStage, which keeps
        // currentStage on a supported stage.
        if (book.supported.stage1) {
            stage1Button.setOnCheckedChangeListener(this);
        }

        if (book.supported.stage2) {
            stage2Button.setOnCheckedChangeListener(this);
        }

        if (book.supported.stage3) {
            stage3Button.setOnCheckedChangeListener(this);
        }

        if (book.supported.stage4) {
            stage4Button.setOnCheckedChangeListener(this);
        }

        if (book.supported.stage5) {
            stage5Button.setOnCheckedChangeListener(this);
        }

        int startStage = book.getStartStage();
        selectStage(startStage);

        // The badge appears without animation only when the screen was not opened from an
        // assignment.
        if (!fromAssignment && book.isComplete()) {
            showCompleteBadge(false);
        }

        findViewById(R.id.mdr_start_read).setOnClickListener(this);
        findViewById(R.id.mdr_read_note).setOnClickListener(this);
        findViewById(R.id.delete_read_history).setOnClickListener(this);
        findViewById(R.id.stage_choose_back).setOnClickListener(this);

        // The cover is the first thumbnail under the book's base directory, with a default
        // drawable while loading or if it is absent.
        Baskia.loadFileWithPlaceholder(this, coverImage,
                new File(book.getBaseDir() + "/thumbnail/t_0001.ipf"),
                R.drawable.thumbnail_default
        );
    }

    @Subscribe
    public void onStageComplete(StageEvents.StageCompleteEvent event) {
        // finishedStage must be captured before selectStage overwrites currentStage; it is then
        // marked complete, and the badge fades in if that finished the book.
        int finishedStage = currentStage;
        int nextStage = book.getNextStage(finishedStage);
        selectStage(nextStage);

        book.updateStageComplete(finishedStage);
        if (book.isComplete()) {
            showCompleteBadge(true);
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
