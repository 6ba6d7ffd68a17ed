package com.taldaro.viewer.analyze;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.fenvalio.model.books.Book;
import com.fenvalio.viewer.analyze.ReadPages;
import com.google.gson.Gson;
import com.taldaro.viewer.ViewerConstants;
import com.taldaro.viewer.util.PageLoader;

import java.util.Map;

import session.UserSession;

/**
 * Measures how long each page of the open book stays on screen and, when the viewer closes,
 * stores the reading record (pages and seconds) of this user, book and stage in the ReadAnalyzer
 * preferences, where PageTrackerHelper keeps them.
 */
public class BookAnalyzer implements PageLoader.PageLoaderCallback {

    private static final String READ_ANALYZER_PREFERENCE = "ReadAnalyzer";
    /** 2: listen-up, 3: read, as the viewer's play modes. */
    private static final int STAGE_LISTEN_UP = 2;
    private static final int STAGE_READ = 3;

    private final Context context;
    private final Book book;
    private final ReadPages readPages = new ReadPages();

    private int currentPage = -1;
    private long pageShownAt;

    public BookAnalyzer(Activity activity, Book book) {
        this.context = activity.getApplicationContext();
        this.book = book;
        PageLoader.getInstance(context).addCallback(this);
    }

    private void logCurrentPage() {
        if (currentPage >= 0) {
            double seconds = (SystemClock.elapsedRealtime() - pageShownAt) / 1000.0;
            readPages.add(currentPage, seconds);
        }
    }

    @Override
    public void onPageSelected(int page) {
        if (page == currentPage) {
            return;
        }
        logCurrentPage();
        currentPage = page;
        pageShownAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPageLoading(int page) {
    }

    /** Time stops counting while the viewer is paused. */
    @Override
    public void onPause() {
        logCurrentPage();
        currentPage = -1;
    }

    /** Ends the measuring and saves the reading record of this visit. */
    public void onFinish() {
        PageLoader.getInstance(context).removeCallback(this);
        logCurrentPage();
        currentPage = -1;
        if (book == null || readPages.getOpenedPageCount() == 0) {
            return;
        }
        int stage = ViewerConstants.isListenUp ? STAGE_LISTEN_UP : STAGE_READ;
        String key = UserSession.getUserId(context) + "_" + book.bid + "_" + stage;
        SharedPreferences prefs = context.getSharedPreferences(READ_ANALYZER_PREFERENCE, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Earlier visits' times are kept: this visit's seconds add to them page by page.
        ReadPages record = null;
        String saved = prefs.getString(key, null);
        if (saved != null) {
            try {
                record = gson.fromJson(saved, ReadPages.class);
            } catch (RuntimeException ignored) {
            }
        }
        if (record == null) {
            record = readPages;
        } else {
            for (Map.Entry<Integer, Double> entry : readPages.getReadingLog().entrySet()) {
                record.add(entry.getKey(), entry.getValue());
            }
        }
        prefs.edit().putString(key, gson.toJson(record)).apply();
    }
}
