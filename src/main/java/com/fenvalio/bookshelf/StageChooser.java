/*
 * Lets the user pick one of five reading stages for the book passed in the intent, then launch it.
 * On creation the book's completion flags choose a starting stage. selectStage shows that stage by
 * checking its icon and setting its name. Checking another supported icon goes through
 * onCheckedChanged to selectStage, while a click on an unsupported icon shows a notice and
 * restores the previous check. Starting a read requests an access key, posts a start event and
 * launches the selected stage after a short delay. Stage-complete events from the bus advance the
 * selection and may reveal the completion badge.
 */
package com.fenvalio.bookshelf;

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
import com.fenvalio.game.GameContents;
import com.fenvalio.message.MessageDialog;
import com.fenvalio.message.MessageToast;
import session.StageEvents;
import session.BookshelfEvents;
import com.fenvalio.server.request.AccessKeyRequester;
import com.fenvalio.model.books.Book;
import com.fenvalio.util.BookDownloadTask;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.ServerConfig;
import com.taldaro.database.LibraryDatabase;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;
import network.NetworkUtil;
import com.taldaro.utils.text.TextUtil;
import com.fenvezo.wrapper.Baskia;

import java.io.File;

public class StageChooser extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  /**
   * Joins server base URL 0, "engine/", the given id and "/index.html"; for an id of abc the
   * result ends in engine/abc/index.html.
   */
  static public String buildEngineUrl(String base) {
    return ServerConfig.getBaseUrl(0) + "engine/" + base + "/index.html";
  }

  /**
   * Currently selected stage, 1 to 5; selectStage keeps it in step with selectedButton, and the
   * delayed launch reads it when it runs.
   */
  private int stage = 1;
  /**
   * Button of the selected stage; it is re-checked when an unsupported icon is clicked, so the
   * visible choice does not move.
   */
  private CompoundButton selectedButton;
  private RadioButton mouthButton, brainButton, earButton, eyeButton, showerButton;
  private TextView stageNameText;
  private Book book;
  private boolean fromAssignment;
  private ImageView coverImage;
  private ImageView completeBadge;
  private LoadingDialog progressDialog;

  // Stages 4 and 5 are only reached when the book supports them.
  private int nextStage() {
    int nextStage = stage;
    // Stages 1 and 2 always advance; 3 advances to 4 and 4 to 5 only with support; otherwise the
    // current stage is returned unchanged, e.g. stage 3 without stage4 support stays 3, and stage
    // 5 stays 5.
    if (nextStage == 1 || nextStage == 2 || (nextStage == 3 && book.supported.stage4) || (nextStage == 4 && book.supported.stage5)) {
      nextStage++;
    }
    return nextStage;
  }

  /**
   * A finished book, or one without stage 2 support, starts at 3. Otherwise it starts at 1 if
   * warm-up is supported and not done, else it walks 2, 3, 4, 5 past each completed stage.
   * Example: stage1 and stage2 done, stage3 not, gives 3.
   */
  private int computeProgressStage() {
    if (book.isComplete()) {
      return 3;
    } else {
      int currentStage = 3;
      if (book.supported.stage2) {
        if (book.completed.stage1 || !book.supported.stage1) {
          currentStage = 2;
          if (book.completed.stage2) {
            currentStage = 3;
            if (book.completed.stage3) {
              currentStage = 4;
              if (book.completed.stage4) {
                currentStage = 5;
              }
            }
          }
        } else {
          // Start with Warm up stage.
          currentStage = 1;
        }
        if (currentStage == 1 && !book.supported.stage1) {
          currentStage = 2;
        }
      }
      return currentStage;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_stage_choose);
    // The book arrives serialized in the intent, and its library item is reloaded from the
    // database by bid.
    book = (Book)getIntent().getSerializableExtra("book");
    book.item = LibraryDatabase.getInstance(this).getItem(book.bid);
    fromAssignment = getIntent().getBooleanExtra("fromAssignment", false);
    stageNameText = findViewById(R.id.mdr_stage_name);
    coverImage = findViewById(R.id.book_cover);
    completeBadge = findViewById(R.id.book_mdr_complete_badge);
    showerButton = findViewById(R.id.ic_mdr_shower);
    // Activated marks a stage as supported; onClick uses it to decide whether to show the
    // not-supported notice. The eye icon is always activated.
    showerButton.setActivated(book.supported.stage1);
    showerButton.setOnClickListener(this);
    earButton = findViewById(R.id.ic_mdr_ear);
    earButton.setActivated(book.supported.stage2);
    earButton.setOnClickListener(this);
    eyeButton = findViewById(R.id.ic_mdr_eye);
    eyeButton.setActivated(true);
    eyeButton.setOnClickListener(this);
    mouthButton = findViewById(R.id.ic_mdr_mouth);
    mouthButton.setActivated(book.supported.stage4);
    mouthButton.setOnClickListener(this);
    brainButton = findViewById(R.id.ic_mdr_brain);
    brainButton.setActivated(book.supported.stage5);
    brainButton.setOnClickListener(this);
    // Only supported stages get a checked-change listener, so checking an unsupported icon leaves
    // the selected stage unchanged.
    if (book.supported.stage1) {
      showerButton.setOnCheckedChangeListener(this);
    }
    if (book.supported.stage2) {
      earButton.setOnCheckedChangeListener(this);
    }
    if (book.supported.stage3) {
      eyeButton.setOnCheckedChangeListener(this);
    }
    if (book.supported.stage4) {
      mouthButton.setOnCheckedChangeListener(this);
    }
    if (book.supported.stage5) {
      brainButton.setOnCheckedChangeListener(this);
    }
    // Runs after all buttons and listeners are set, since selectStage checks a button and writes
    // stageNameText.
    selectStage(computeProgressStage());
    // The badge is shown at once for a finished book, but not when the chooser was opened from an
    // assignment.
    if (!fromAssignment && book.isComplete()) {
      showCompleteBadge(false);
    }
    findViewById(R.id.mdr_start_read).setOnClickListener(this);
    findViewById(R.id.mdr_read_note).setOnClickListener(this);
    findViewById(R.id.delete_read_history).setOnClickListener(this);
    findViewById(R.id.stage_choose_back).setOnClickListener(this);
    Baskia.loadFileWithPlaceholder(this, coverImage, new File(book.getBaseDir() + "/thumbnail/t_0001.ipf"), R.drawable.thumbnail_default);
  }

  @Override
  protected String getTitleText() {
    return null;
  }

  /**
   * Runs 380 ms after the read starts and launches whatever stage is selected at that moment.
   */
  private void dismissProgressAndLaunch() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    launchStage(this, stage, book, fromAssignment);
  }

  /**
   * Launches the given stage of the book.
   */
  public static void launchStage(Context context, int stage, Book book, boolean fromAssignment) {
    // Stays empty unless game content exists for stages 1 or 5; an empty URL shows the
    // not-available toast instead of starting a game.
    String  engineUrl = "";
    String  themeId  = "";
    // Stages 1 and 5 start a game engine, 2 and 3 open the viewer with the flag true or false, and
    // 4 needs a network connection; any other number does nothing.
    switch (stage) {
      case 1:
        if (GameContents.isAvailable(context, book.bid, 1)) {
          engineUrl = buildEngineUrl(GameContents.get(context, book.bid).warmup_engine_id);
          themeId = GameContents.get(context, book.bid).warmup_theme_id;
        }
        if (TextUtil.hasText(engineUrl)) {
          com.fenvalio.Navigator.startGame(context, 1, book.bid, book.series.title, engineUrl, book.level.title, themeId);
        } else {
          Toast.makeText(context, context.getString(R.string.mdr_msg_longpress), Toast.LENGTH_LONG).show();
        }
        break;
      case 2:
        com.fenvalio.util.ViewerLauncher.open(context, book, true, fromAssignment);
        break;
      case 3:
        com.fenvalio.util.ViewerLauncher.open(context, book, false, fromAssignment);
        break;
      case 4:
        if (NetworkUtil.isConnected(context)) {
          com.fenvalio.Navigator.startSpeakingStep(context, book.bid, book.series.title, book.getBaseDir());
        } else {
          MessageToast.Companion.show(context, R.string.viewer_msg_step4internet);
        }
        break;
      case 5:
        if (GameContents.isAvailable(context, book.bid, 5)) {
          engineUrl = buildEngineUrl(GameContents.get(context, book.bid).wrapup_engine_id);
          themeId = GameContents.get(context, book.bid).wrapup_theme_id;
        }
        if (TextUtil.hasText(engineUrl)) {
          com.fenvalio.Navigator.startGame(context, 5, book.bid, book.series.title, engineUrl, book.level.title, themeId);
        } else {
          Toast.makeText(context, context.getString(R.string.mdr_msg_longpress), Toast.LENGTH_LONG).show();
        }
        break;
    }
  }

  private void beginReading() {
    progressDialog = new LoadingDialog(this);
    progressDialog.show();
    // Requests an access key for this book and stage, then posts a read-start event stamped with
    // the current time in milliseconds.
    AccessKeyRequester.request(this, book.bid, stage);
    EventBusHolder.post(new BookshelfEvents.ReadStartEvent(book.bid, System.currentTimeMillis()));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mdr_read_note:
        if (NetworkUtil.isConnected(this)) {
          com.fenvalio.Navigator.startReadNote(this, book.bid, book);
        } else {
          MessageToast.Companion.show(this, R.string.viewer_msg_internetneed);
        }
        break;
      case R.id.mdr_start_read:
        // Content that fails validation is downloaded again and the chooser closes instead of
        // launching.
        if (com.taldaro.viewer.content.ContentValidator.isValid(book.getBaseDir())) {
          beginReading();
          // The loading dialog stays up for 380 ms before it is dismissed and the stage launched.
          coverImage.postDelayed(this::dismissProgressAndLaunch, 380);
        } else {
          Toast.makeText(this, getString(R.string.library_text_downloadfail), Toast.LENGTH_LONG).show();
          new BookDownloadTask(this, book).execute();
          finish();
        }
        break;
      case R.id.delete_read_history:
        View chooser = findViewById(R.id.stage_chooser);
        // The chooser view's current width and height are passed to the delete-history screen.
        com.fenvalio.Navigator.startDeleteHistory(this, book, chooser.getWidth(), chooser.getHeight());
        overridePendingTransition(R.anim.slide_up, R.anim.step_back);
        break;
      case R.id.stage_choose_back:
        finish();
        break;
      case R.id.ic_mdr_brain:
      case R.id.ic_mdr_ear:
      case R.id.ic_mdr_mouth:
      case R.id.ic_mdr_shower:
        // For disabled or not supported steps, bring toast message.
        if (!v.isActivated()) {
          MessageDialog toastMsgBox = new MessageDialog(this, getString(R.string.library_msg_notsupport, v.getTag()));
          toastMsgBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          toastMsgBox.setDuration(2400L);
          toastMsgBox.show();
          // Restores the check to the previously selected stage's button.
          selectedButton.setChecked(true);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Sets the completion flag for stages 1 to 5; any other number is ignored.
   */
  private void markStageComplete(int stage) {
    switch (stage) {
      case 1: book.completed.stage1 = true; break;
      case 2: book.completed.stage2 = true; break;
      case 3: book.completed.stage3 = true; break;
      case 4: book.completed.stage4 = true; break;
      case 5: book.completed.stage5 = true; break;
    }
  }

  /**
   * Selects the next step when the user has finished the current read step.
   */
  @com.squareup.otto.Subscribe
  public void onStageComplete(StageEvents.StageCompleteEvent completeEvent) {
    // Advances from the selected stage, not the event's stage, then records the event's stage as
    // done; the badge animates only when this call turns an incomplete book into a complete one.
    selectStage(nextStage());
    if (!book.isComplete()) {
      markStageComplete(completeEvent.stage);
      if (book.isComplete()) {
        showCompleteBadge(true);
      }
    }
  }

  /**
   * Updates the label, the selected button and the stage field together; for a number outside 1 to
   * 5, the label and button stay as they were.
   */
  private void selectStage(int stage) {
    switch (stage) {
      case 1:
        stageNameText.setText(R.string.features_text_step1);
        selectedButton = showerButton;
        break;
      case 2:
        stageNameText.setText(R.string.features_text_step2);
        selectedButton = earButton;
        break;
      case 3:
        stageNameText.setText(R.string.features_text_step3);
        selectedButton = eyeButton;
        break;
      case 4:
        stageNameText.setText(R.string.features_text_step4);
        selectedButton = mouthButton;
        break;
      case 5:
        stageNameText.setText(R.string.features_text_step5);
        selectedButton = brainButton;
        break;
    }
    // Checking an unchecked button calls onCheckedChanged, which calls back here with the same
    // stage; the second setChecked finds the button already checked, so the recursion stops.
    selectedButton.setChecked(true);
    this.stage = stage;
  }

  private void showCompleteBadge(boolean animate) {
    if (animate) {
      // Fades the badge to full opacity over 1800 ms, slowing toward the end; otherwise it appears
      // at once.
      completeBadge.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(1800);
    } else {
      completeBadge.setAlpha(1f);
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    // Only newly checked buttons matter; unchecks of the previous button are ignored.
    if (checked) {
      switch (button.getId()) {
        case R.id.ic_mdr_shower:
          selectStage(1);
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
        case R.id.ic_mdr_brain:
          selectStage(5);
          break;
      }
    }
  }
}
