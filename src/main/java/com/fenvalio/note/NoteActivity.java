/*
 * Shows a book's note screen: a header with the book's details and five stage icons, and three
 * tabs (keywords, recordings, words), each showing either a list or an empty placeholder. onCreate
 * finds the views, binds a Book passed in the intent if there is one, then requestAccessKey opens
 * a loading dialog and calls the access-key requester and loader, tagged with this screen's
 * request code. Replies reach the @Subscribe handlers. The detail reply fills the header, keywords
 * and recordings, and the words reply fills the word grid. The dialog closes once both replies
 * have arrived. currentView records which tab content is visible, so a tab switch can hide it
 * first. Word delete, forget and memorize events update the word grid in place.
 */
package com.fenvalio.note;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.BaseActivity;
import com.fenvalio.bookshelf.BookInfoFormatter;
import com.fenvalio.bookshelf.ExpiryCalculator;
import com.fenvalio.model.books.Book;
import com.fenvalio.note.view.Hilt_NoteActivity;
import com.fenvalio.network.request.AccessKeyLoader;
import com.fenvalio.network.request.AccessKeyRequester;
import com.fenvalio.rest.delivery.AuthDTO;
import com.fenvalio.rest.delivery.BookDTO;
import com.fenvalio.rest.delivery.WordDTO;
import com.fenvalio.rest.response.dao.Keyword;
import com.fenvalio.rest.response.dao.Sentence;
import com.fenvalio.rest.response.dao.Study;
import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.session.SessionManager;
import com.fenvalio.view.LoadingDialog;
import com.fenvalio.words.WordAdapter;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.orc.R;
import device.DeviceUtils;
import com.fenvezo.wrapper.Baskia;

import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteActivity extends Hilt_NoteActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Tag sent with the access-key calls and compared in onAccessKeyRenewed, so replies meant for
     * other screens are dropped; it comes from the Class object's hash, so every instance of this
     * activity in one process shares it.
     */
    private static final int requestCode = NoteActivity.class.hashCode();

    /**
     * A new dialog is created on each requestAccessKey call; the detail and words handlers close
     * it when the second of the two replies arrives.
     */
    private LoadingDialog loadingDialog;

    private String bookId;

    private Book book;

    /**
     * Set by bindBook, so when the intent already carried the book, the detail reply does not
     * rebind the header or the stage icons.
     */
    private boolean bookBound;

    private RecordingAdapter recordingAdapter;

    private WordAdapter wordAdapter;

    /**
     * Each flag is set by its own reply handler, and each handler closes the dialog only when the
     * other flag is already true.
     */
    private boolean detailLoaded;
    private boolean wordsLoaded;

    private ImageView coverImage;
    private ImageView completeBadge;

    private TextView titleView;
    private TextView seriesLevelView;
    private TextView authorView;
    private TextView extraView;
    private TextView descriptionView;

    private ImageView warmUpIcon;
    private ImageView listenUpIcon;
    private ImageView readingIcon;
    private ImageView speakUpIcon;
    private ImageView wrapUpIcon;

    private RecyclerView keywordsList;
    private RecyclerView recordingsList;
    private RecyclerView wordsList;

    private View keywordsEmptyView;
    private View recordingsEmptyView;
    private View wordsEmptyView;

    /**
     * The tab content now visible, whether a list or a placeholder; it starts as keywordsList, and
     * every switch hides it before showing the new content.
     */
    private View currentView;

    /**
     * These flags stay false until the matching list is filled, so a tab opened before its data
     * arrives shows the list view, not the placeholder.
     */
    private boolean keywordsEmpty;
    private boolean recordingsEmpty;
    private boolean wordsEmpty;

    /**
     * bindBook must run after onCreate has found the views; it sets bookBound before writing any
     * of them.
     */
    private void bindBook(Book book) {
        int left = ExpiryCalculator.getDaysLeft(book.expireTime);
        bookBound = true;

        titleView.setText(book.title);
        // For example, a level titled "A1" in a series titled "Stories" shows as "A1 ∙ Stories".
        seriesLevelView.setText(book.level.title + " ∙ " + book.series.title);
        authorView.setText(book.author);

        descriptionView.setText(book.description);
        // The long description is hidden on small screens to save room.
        descriptionView.setVisibility(DeviceUtils.isSmallScreen(this) ? View.GONE : View.VISIBLE);

        // The days left, worked out from expireTime, go into the formatter with the CEFR level,
        // word count and page count; the returned string is HTML, so it is rendered through
        // Html.fromHtml.
        String info = BookInfoFormatter.formatInfo(this, book.level.cefr, book.wordCount, book.totalPages, left, false);
        extraView.setText(Html.fromHtml(info));

        warmUpIcon.setSelected(book.completed.stage1);
        listenUpIcon.setSelected(book.completed.stage2);
        readingIcon.setSelected(book.completed.stage3);
        speakUpIcon.setSelected(book.completed.stage4);
        wrapUpIcon.setSelected(book.completed.stage5);

        completeBadge.setVisibility(book.isComplete() ? View.VISIBLE : View.GONE);
        // The default thumbnail stays in place until the cover URL loads.
        Baskia.loadUrlWithPlaceholder(this, coverImage, book.coverImage, R.drawable.thumbnail_default);
    }

    /**
     * Replaces the stage icon states from bindBook with the study record: a value of 1 selects an
     * icon, and any other value clears it; the badge still follows book.isComplete(), not the
     * study.
     */
    private void bindStudy(Book book, Study study) {
        warmUpIcon.setSelected(study.s1c == 1);
        listenUpIcon.setSelected(study.s2c == 1);
        readingIcon.setSelected(study.s3c == 1);
        speakUpIcon.setSelected(study.s4c == 1);
        wrapUpIcon.setSelected(study.s5c == 1);

        completeBadge.setVisibility(book.isComplete() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call makes a new layout manager and adapter; a null list is handed to the adapter as it
     * is and counts as empty.
     */
    private void showKeywords(ArrayList<Keyword> keywords) {
        keywordsList.setLayoutManager(new LinearLayoutManager(this));
        keywordsList.setAdapter(new KeywordAdapter(this, keywords));
        keywordsEmpty = keywords == null || keywords.isEmpty();
    }

    private void showRecordings(ArrayList<Sentence> sentences) {
        // Kept in a field so onPause can stop it; the book field must be set before this call, as
        // onBookDetailReady does.
        recordingAdapter = new RecordingAdapter(this, book, sentences);
        recordingsList.setLayoutManager(new LinearLayoutManager(this));
        recordingsList.setAdapter(recordingAdapter);
        recordingsEmpty = sentences == null || sentences.isEmpty();
    }

    private void showWords(java.util.List<Word> words) {
        wordAdapter = new WordAdapter(this, words);
        // Two columns on narrow screens, three otherwise.
        wordsList.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isNarrowScreen(this) ? 2 : 3));
        wordsList.setAdapter(wordAdapter);
        wordsEmpty = words == null || words.isEmpty();
    }

    /**
     * Called from onCreate and again after a successful key renewal; both calls use the shared
     * request code and the book id from the intent.
     */
    private void requestAccessKey() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        AccessKeyRequester.request(this, requestCode, bookId);
        AccessKeyLoader.load(this, requestCode, bookId);
    }

    @Override
    protected String getScreenName() {
        return "ReadNote";
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied on every finish, whether from the back button or from
        // elsewhere.
        overridePendingTransition(R.anim.step_in, R.anim.slide_out);
    }

    @Subscribe
    public void onAccessKeyRenewed(AuthDTO.AccessKeyRenewed response) {
        // Replies not tagged with this screen's code are ignored. A failed renewal closes the
        // dialog and posts a renewal event. Only a successful matching reply retries the requests.
        if (response.requestCode != requestCode) {
            return;
        }
        if (!response.success) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            EventBusHolder.post(new SessionManager.AccessKeyRenewalEvent(true));
        } else {
            requestAccessKey();
        }
    }

    /**
     * Closes the dialog if the words reply has already arrived. On failure it shows the keyword
     * error toast and leaves all lists unset. On success it fills the keywords and recordings.
     */
    @Subscribe
    public void onBookDetailReady(BookDTO.Detail response) {
        detailLoaded = true;
        if (wordsLoaded) {
            loadingDialog.dismiss();
        }

        if (!response.success) {
            Toast.makeText(this, R.string.error_msg_keyword, Toast.LENGTH_LONG).show();
        } else {
            if (!bookBound) {
                // The book field is assigned inline so showRecordings below gets it; bindStudy
                // runs only in this branch, so a book taken from the intent keeps its own stage
                // states.
                bindBook(book = response.response.refineBook);
                bindStudy(response.response.refineBook, response.response.study);
            }

            showKeywords(response.response.keywords);
            showRecordings(response.response.sentences);

            // Whatever content is currently visible is hidden and the keywords placeholder is
            // shown in its place.
            if (keywordsEmpty) {
                currentView.setVisibility(View.GONE);
                keywordsEmptyView.setVisibility(View.VISIBLE);
                currentView = keywordsEmptyView;
            }
        }
    }

    /**
     * A radio button also reports being unchecked when another one is chosen; only the check event
     * acts, and each case swaps currentView for either that tab's list or its placeholder, based
     * on its empty flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        if (!checked) {
            return;
        }

        switch (view.getId()) {
            case R.id.note_tab_keywords:
                currentView.setVisibility(View.GONE);
                if (keywordsEmpty) {
                    keywordsEmptyView.setVisibility(View.VISIBLE);
                    currentView = keywordsEmptyView;
                } else {
                    keywordsList.setVisibility(View.VISIBLE);
                    currentView = keywordsList;
                }
                break;
            case R.id.note_tab_recordings:
                currentView.setVisibility(View.GONE);
                if (recordingsEmpty) {
                    recordingsEmptyView.setVisibility(View.VISIBLE);
                    currentView = recordingsEmptyView;
                } else {
                    recordingsList.setVisibility(View.VISIBLE);
                    currentView = recordingsList;
                }
                break;
            case R.id.note_tab_words:
                currentView.setVisibility(View.GONE);
                if (wordsEmpty) {
                    wordsEmptyView.setVisibility(View.VISIBLE);
                    currentView = wordsEmptyView;
                } else {
                    wordsList.setVisibility(View.VISIBLE);
                    currentView = wordsList;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header back button is wired to this listener.
        if (view.getId() == R.id.header_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);

        // The book id comes from the "bid" extra; if it is missing it is null and is passed to the
        // requests as it is.
        bookId = getIntent().getStringExtra("bid");

        coverImage = findViewById(R.id.iv_book_cover);
        completeBadge = findViewById(R.id.iv_mdr_complete_badge);

        titleView = findViewById(R.id.tv_title);
        seriesLevelView = findViewById(R.id.tv_series_level);
        authorView = findViewById(R.id.tv_author);
        extraView = findViewById(R.id.tv_extra);
        descriptionView = findViewById(R.id.tv_description);

        warmUpIcon = findViewById(R.id.mdr_warm_up);
        listenUpIcon = findViewById(R.id.mdr_listen_up);
        readingIcon = findViewById(R.id.mdr_reading);
        speakUpIcon = findViewById(R.id.mdr_speak_up);
        wrapUpIcon = findViewById(R.id.mdr_wrap_up);

        RadioButton button = findViewById(R.id.note_tab_keywords);
        button.setOnCheckedChangeListener(this);

        button = findViewById(R.id.note_tab_words);
        button.setOnCheckedChangeListener(this);
        // On small screens the words tab uses the center tab background and the recordings tab
        // uses the shorter label.
        button.setBackground(DeviceUtils.isSmallScreen(this) ?
                getResources().getDrawable(R.drawable.common_tab_center_bg) :
                getResources().getDrawable(R.drawable.common_tab_bg)
        );

        button = findViewById(R.id.note_tab_recordings);
        button.setOnCheckedChangeListener(this);
        button.setText(getString(DeviceUtils.isSmallScreen(this) ? R.string.note_button_record_short : R.string.note_button_record));

        keywordsList = findViewById(R.id.note_keywords);
        wordsList = findViewById(R.id.note_words);
        recordingsList = findViewById(R.id.note_recording);

        wordsEmptyView = findViewById(R.id.word_empty);
        recordingsEmptyView = findViewById(R.id.record_empty);
        keywordsEmptyView = findViewById(R.id.keywords_empty);

        // The keywords tab is the starting content, which onBookDetailReady relies on when it
        // swaps in the keywords placeholder.
        currentView = keywordsList;

        findViewById(R.id.header_back).setOnClickListener(this);

        Serializable bookExtra = getIntent().getSerializableExtra("book");
        // If the extra is missing or of another type, the header stays blank until the detail
        // reply binds it.
        if (bookExtra instanceof Book) {
            bindBook(book = (Book) bookExtra);
        }

        // The request goes last, after every view field is set, because the reply handlers write
        // to those views.
        requestAccessKey();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recording adapter exists only after a successful detail reply, hence the null check.
        if (recordingAdapter != null) {
            recordingAdapter.stop();
        }
    }

    @Subscribe
    public void onWordDeleted(WordDTO.Deleted response) {
        // The event is ignored until the word grid exists, or if the delete failed.
        if (wordAdapter == null || !response.success) {
            return;
        }

        // A negative index means the word id is not in the grid, and nothing is removed.
        int position = wordAdapter.indexOf(response.wordId);
        if (position >= 0) {
            // The data is changed first, then the adapter is told of the single removal so it can
            // animate it.
            wordAdapter.removeItem(position);
            wordAdapter.notifyItemRemoved(position);
        }
    }

    @Subscribe
    public void onWordForget(WordDTO.Forgot response) {
        if (wordAdapter != null && response.success) {
            // Clears the memorized mark for the matching word id.
            wordAdapter.setMemorized(response.wordId, false);
        }
    }

    @Subscribe
    public void onWordMemorized(WordDTO.Memorize response) {
        if (wordAdapter != null && response.success) {
            // Sets the memorized mark for the matching word id.
            wordAdapter.setMemorized(response.wordId, true);
        }
    }

    /**
     * Mirrors onBookDetailReady; on failure the grid is never built, so wordsEmpty stays false and
     * later word events are ignored.
     */
    @Subscribe
    public void onWordReady(WordDTO.Words response) {
        wordsLoaded = true;
        if (detailLoaded) {
            loadingDialog.dismiss();
        }

        if (response.success) {
            showWords(response.response.words);
        }
    }
}
