/*
 * Searches the cached books. It loads Book.cache, prepares the list with BookInfoFormatter and
 * shows it through BookAdapter in a RecyclerView. Every edit of the keyword field narrows the
 * list. Otto @Subscribe handlers keep the adapter in step with book deletions, download progress
 * and status, and stage completion. Each handler uses bookAdapter without a null check, so it
 * relies on onCreate having built the adapter first.
 */
package com.fenvalio.bookshelf;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.BaseActivity;
import com.fenvalio.bookshelf.adapter.BookAdapter;
import session.BookEvents;
import session.StageEvents;
import com.fenvalio.model.books.Book;
import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;
import com.fenvalio.rest.response.dao.User;
import app.event.DownloadProgressEvent;
import app.event.DownloadStatusEvent;
import com.taldaro.orc.R;
import com.taldaro.viewer.log.StageLogger;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SearchBookActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate and shared by the text watcher and every subscriber below.
     */
    private BookAdapter bookAdapter;

    /**
     * Sets the filter, then refreshes the adapter. It runs on every text change, with an empty
     * string after the field is cleared.
     */
    private void filterBooks(String keyword) {
        if (bookAdapter != null) {
            bookAdapter.applyFilter(keyword);
            bookAdapter.refresh();
        }
    }

    @Subscribe
    public void onBookDeleted(BookEvents.BookDeletedEvent event) {
        // Removes the deleted book by its bid so the results do not show it.
        bookAdapter.removeBook(event.book.bid);
    }

    @Override
    protected String getScreenTitle() {
        return "Bookshelf Search";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_book);

        ArrayList<Book> books = Book.cache(this, false);
        books = BookInfoFormatter.prepareBooks(this, books);

        // Series.ID_ALL and level -2 "All" put no series or level restriction on the list, so only
        // the keyword filters it.
        bookAdapter = new BookAdapter(this, books, 3, 3, Series.ID_ALL, new Level(-2, "All"));

        RecyclerView list = findViewById(R.id.search_list);
        list.addItemDecoration(new GridSpacingDecoration(this, 3));
        list.setItemAnimator(new DefaultItemAnimator());

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(bookAdapter);

        EditText keyword = findViewById(R.id.search_keyword);
        // consume the IME search action; filtering already follows the typed text
        keyword.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH);

        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each keystroke, paste or clear, always with the whole current text,
                // so the filter never works from a partial edit.
                filterBooks(s.toString());
            }
        });

        findViewById(R.id.search_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
        }
    }

    @Subscribe
    public void onDownloadProgressUpdated(DownloadProgressEvent event) {
        bookAdapter.updateDownloadProgress(event);
    }

    @Subscribe
    public void onDownloadStatusChanged(DownloadStatusEvent event) {
        // Refreshes the book's own status by bid first, then applies the download status event.
        bookAdapter.updateBookStatus(event.bid);
        bookAdapter.updateDownloadStatus(event);
    }

    @Subscribe
    public void onStageComplete(StageEvents.StageCompleteEvent event) {
        // Only stages 2 and 3 are logged, and only when a user is signed in. The adapter is
        // updated for every stage.
        if (event.stage == 2 || event.stage == 3) {
            User user = User.get(this);
            if (user != null) {
                StageLogger.logStage(this, event.stage, event.bookId, user.id);
            }
        }
        bookAdapter.updateStage(event);
    }
}
