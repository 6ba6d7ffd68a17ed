/*
 * Lets the user pick which reading records of one book to delete: last page position, pen
 * drawings, answers and recordings. After a confirmation, it removes them on a background
 * AsyncTask. onCreate loads the book from the intent, attaches its download record and wires every
 * checkbox to onCheckedChanged. That handler keeps the "all" box and the sub-items in step and
 * keeps recordings out of reach for LMS accounts. onClick validates the selection and shows a
 * confirmation dialog. On OK, DeleteTask snapshots the checkbox states in its constructor, clears
 * stores and directories in doInBackground, then shows a toast and finishes.
 */
package com.fenvalio.bookshelf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenvalio.BaseActivity;
import com.fenvalio.model.books.Book;
import com.fenvalio.rest.response.dao.User;
import com.fenvalio.view.LoadingDialog;
import device.DeviceUtils;
import app.coreutils2.PermissionUtils;
import com.taldaro.database.AnnotationDatabase;
import com.taldaro.database.AnswerStore;
import com.taldaro.database.DownloadStore;
import com.taldaro.database.DrawingStore;
import com.taldaro.database.LastPageStore;
import com.taldaro.orc.R;
import com.taldaro.viewer.ViewerConfig;
import ui.dialog.ToastHelper;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DeleteReadHistory extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // 전체
    private CheckBox deleteAllCheckBox;
    // 마지막 위치
    private CheckBox deleteLastPageCheckBox;
    // 펜 기록
    private CheckBox deletePenCheckBox;
    // 답변 기록
    private CheckBox deleteAnswerCheckBox;
    // 녹음 기록파일
    private CheckBox deleteRecordingCheckBox;

    // 선택된 교재
    private Book book;
    /**
     * Set in onCreate before any listener is attached; onCheckedChanged calls isLMSAccount on it.
     */
    private User user;

    /**
     * The task uses the application context for its stores and toast, while its progress dialog
     * uses the activity through DeleteReadHistory.this.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        new DeleteTask(getApplicationContext()).execute();
    }

    /**
     * Applies the dialog size passed in the intent extras.
     */
    private void initDialogSize() {
        // Width and height fall back to WRAP_CONTENT when the extras are missing. The root view's
        // params are changed and set back so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.delete_read_history).getLayoutParams();
        layoutParams.width = getIntent().getIntExtra("width", WindowManager.LayoutParams.WRAP_CONTENT);
        layoutParams.height = getIntent().getIntExtra("height", WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.delete_read_history).setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation to every finish() call in this class, including the one at
        // the end of DeleteTask.
        overridePendingTransition(R.anim.step_in, R.anim.slide_down);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.bookshelf_delete_all:
                // Each sub-box whose state changes fires this listener again through the default
                // branch. When isChecked is false, that branch clears "all", which is already
                // false.
                deleteLastPageCheckBox.setChecked(isChecked);

                deletePenCheckBox.setChecked(isChecked);

                deleteAnswerCheckBox.setChecked(isChecked);


                // For LMS accounts the recording box is hidden in onCreate and is left as it is
                // here.
                if (!user.isLMSAccount()) {
                    // LMS 계정은 전체선택 시에도 녹음 파일 삭제옵션을 바꾸지 않는다.
                    deleteRecordingCheckBox.setChecked(isChecked);
                }
                break;
            default:
                // uncheck "all" when any sub-item is unchecked
                if (!isChecked) {
                    deleteAllCheckBox.setOnCheckedChangeListener(null);
                    deleteAllCheckBox.setChecked(false);
                    deleteAllCheckBox.setOnCheckedChangeListener(this);
                }


                // LMS 계정에서는 녹음 항목을 선택할 수 없도록 해제한다.
                if (user.isLMSAccount() &&
                        buttonView.getId() == R.id.bookshelf_delete_recording) {
                    deleteRecordingCheckBox.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_back:
                finish();
                break;
            // Order of checks: first an empty selection, then the recording permission, and only
            // then the confirmation dialog.
            case R.id.delete_submit:
                // Check if anything is specified for deletion
                // if there is nothing specified for deletion, show warning message and return
                if (!deleteLastPageCheckBox.isChecked()
                        && !deletePenCheckBox.isChecked()
                        && !deleteAnswerCheckBox.isChecked()
                        && !deleteRecordingCheckBox.isChecked()) {
                    Toast.makeText(this, R.string.library_msg_delete, Toast.LENGTH_LONG).show();
                    return;
                }
                // Choosing recording deletion needs RECORD_AUDIO to be granted; otherwise a
                // message is shown and nothing is deleted.
                if (deleteRecordingCheckBox.isChecked() && !PermissionUtils.isPermissionGranted(this, android.Manifest.permission.RECORD_AUDIO)) {
                    ToastHelper.ToastMessages.show(this, R.string.library_msg_deleterecord);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.library_msg_wantdelete);
                builder.setPositiveButton(R.string.okay, (dialog, which) -> onDeleteConfirmed(dialog, which));
                // Cancel only closes the dialog, and the screen stays open.
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
                builder.show();
                break;
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_read_history);

        user = User.get(this);
        book = (Book) getIntent().getSerializableExtra("book");
        // Replaces book.item with the download record looked up by bid. This needs the "book"
        // extra to be present.
        book.item = DownloadStore.getInstance(this).findDownload(book.bid);

        deleteAllCheckBox = findViewById(R.id.bookshelf_delete_all);
        deleteAllCheckBox.setOnCheckedChangeListener(this);

        deleteLastPageCheckBox = findViewById(R.id.bookshelf_delete_lastpage);
        deleteLastPageCheckBox.setOnCheckedChangeListener(this);

        deletePenCheckBox = findViewById(R.id.bookshelf_delete_pen);
        deletePenCheckBox.setOnCheckedChangeListener(this);
        // Pen deletion is hidden on phones. Hiding does not stop the "all" box from checking it
        // through setChecked.
        deletePenCheckBox.setVisibility(DeviceUtils.isPhone(this) ? View.GONE : View.VISIBLE);

        deleteAnswerCheckBox = findViewById(R.id.bookshelf_delete_answer);
        deleteAnswerCheckBox.setOnCheckedChangeListener(this);

        deleteRecordingCheckBox = findViewById(R.id.bookshelf_delete_recording);
        // Hidden for LMS accounts, and onCheckedChanged also keeps it unchecked for them.
        deleteRecordingCheckBox.setVisibility(user.isLMSAccount() ? View.GONE : View.VISIBLE);
        deleteRecordingCheckBox.setOnCheckedChangeListener(this);

        findViewById(R.id.delete_back).setOnClickListener(this);
        findViewById(R.id.delete_submit).setOnClickListener(this);

        // Runs after setContentView, because it looks up the root view by id.
        initDialogSize();
    }

    /**
     * Deletion Background Process
     */
    private class DeleteTask extends AsyncTask<Void, Void, Void> {
        private final Context appContext;
        private final boolean deleteLastPage;
        private final boolean deletePen;
        private final boolean deleteAnswers;
        private final boolean deleteRecordings;
        private LoadingDialog progressDialog;


        public DeleteTask(Context context) {
            super();
            this.appContext = context;
            // The states are read in the constructor on the UI thread, so doInBackground works
            // from plain booleans and never touches the views.
            deleteLastPage = deleteLastPageCheckBox != null && deleteLastPageCheckBox.isChecked();
            deletePen = deletePenCheckBox != null && deletePenCheckBox.isChecked();
            deleteAnswers = deleteAnswerCheckBox != null && deleteAnswerCheckBox.isChecked();
            deleteRecordings = deleteRecordingCheckBox != null && deleteRecordingCheckBox.isChecked();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (deleteLastPage) {
                // 마지막 위치
                LastPageStore.getInstance(appContext).deleteRecord(book.bid);
                // The last page is stored under two keys, bid and bid + "BLIND", and both are
                // removed.
                LastPageStore.getInstance(appContext).deleteRecord(book.bid + "BLIND");
            }
            // 펜 기록
            if (deletePen) {
                String pagesPath = ViewerConfig.getBookPagesDir(book.bid);
                File pagesDir = new File(pagesPath);
                // An IOException is only printed, so the DrawingStore record is still deleted and
                // the task still reports success.
                if (pagesDir.exists()) {
                    try {
                        FileUtils.deleteDirectory(pagesDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Pen data lives both in the pages directory and in DrawingStore, and both are
                // cleared.
                DrawingStore.getInstance(appContext).deleteRecord(book.bid);
            }
            // 답변기록
            if (deleteAnswers) {
                AnswerStore.getInstance(appContext).deleteRecord(book.bid);
            }
            // 녹음기록
            if (deleteRecordings) {
                // delete recording directory
                String recordingsPath = ViewerConfig.getBookRecordingsDir(book.bid);
                File recordingsDir = new File(recordingsPath);
                if (recordingsDir.exists()) {
                    try {
                        // Uses the same pattern as pen deletion: the directory is removed first,
                        // and a failure is printed without stopping the database cleanup below.
                        FileUtils.deleteDirectory(recordingsDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // clear recording record in the database
                // and the voice notes (notes with a recording) with their audio files
                AnnotationDatabase.getInstance(appContext).deleteRecordedNotes(book.bid);
            }

            // No result is returned, and onPostExecute shows the success toast whatever was caught
            // above.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (progressDialog != null)
                progressDialog.dismiss();
            // Uses the application context because the activity finishes right after.
            Toast.makeText(appContext, appContext.getString(R.string.library_msg_deleteok), Toast.LENGTH_LONG).show();
            // Closes the screen through the overridden finish, so the slide-down animation plays.
            finish();
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground, so the loading dialog
            // covers the whole deletion.
            progressDialog = new LoadingDialog(DeleteReadHistory.this);
            progressDialog.show();
        }
    }
}
