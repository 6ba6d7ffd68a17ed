/*
 * Appends reading-activity rows to the readinglog table: book, stage, source, page, duration and
 * read time. Rows are read back by book, stage or time through QueryClauses clauses. Every write
 * goes through insertLog, one insertRow call that adds uid only when a user is signed in.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import app.coreutils.time.DateFormatter;

public class ReadingLogDatabase extends SpindleDatabase {
    private static final int STAGE_FINISHED = 3;
    private static volatile ReadingLogDatabase instance;

    private ReadingLogDatabase(Context context) {
        super(context);
        this.context = context;
        tableName = "readinglog";
    }

    private List<ReadingLog> queryLogs(String clause) {
        Cursor cursor = null;
        List<ReadingLog> records = new ArrayList<>();
        try {
            // The clause is appended directly after "readinglog.", so it must begin with a column
            // name. Every column of each matching row is returned.
            String sql = "SELECT * FROM readinglog WHERE readinglog." + clause;
            cursor = getDb().rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                records.add(new ReadingLog(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    public static ReadingLogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ReadingLogDatabase.class) {
                if (instance == null) {
                    instance = new ReadingLogDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * source is stored in the api_type column.
     */
    private void insertLog(String bid, int source, int stage, int page, long duration, String readTime) {
        ContentValues values = new ContentValues();
        if (UserSession.isSignedIn()) {
            values.put("uid", UserSession.getUserId(context));
        }
        values.put("bid", bid);
        values.put("stage", stage);
        values.put("api_type", source);
        values.put("page", page);
        values.put("duration", duration);
        values.put("read_time", readTime);
        insertRow(values);
    }

    /**
     * Start entries carry page 0 and duration 0.
     */
    public void logStart(String bid, int source, int stage, String readTime) {
        insertLog(bid, source, stage, 0, 0, readTime);
    }

    public List<ReadingLog> getLogs(String bid) {
        return queryLogs(QueryClauses.byBook(bid));
    }

    public List<ReadingLog> getLogsForPage(String bid, int stage) {
        return queryLogs(QueryClauses.byBookStage(bid, stage));
    }

    public void deleteLogs(int start, int end, String bid) {
        deleteRows(QueryClauses.byIdsAndUser(start, end, bid));
    }

    public List<ReadingLog> getLogsByRange(String bid, String readTime, int stage) {
        return queryLogs(QueryClauses.byUserBookStage(bid, readTime, stage));
    }

    /**
     * Stamped with the current UTC date-time rather than a caller-supplied time.
     */
    public void logDuration(String bid, int apiType, int stage, long seconds) {
        insertLog(bid, apiType, stage, 0, seconds, DateFormatter.getCurrentUtcDateTime());
    }

    /**
     * Always stored with stage 3 (STAGE_FINISHED), together with the page and its duration.
     */
    public void logPageRead(String bid, int stage, int page, long duration, String readTime) {
        insertLog(bid, stage, STAGE_FINISHED, page, duration, readTime);
    }
}
