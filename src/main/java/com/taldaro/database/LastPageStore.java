/*
 * Remembers the last page read for each book in the lastpage table. Rows are scoped to the
 * signed-in user when UserSession reports one, and to the book alone otherwise. saveLastPage asks
 * the inherited hasRecord, which uses the same scoping, then updates the matching row or inserts a
 * new one. getLastPage reads the stored page and falls back to 0.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import session.UserSession;

public class LastPageStore extends SpindleDatabase {
    private static volatile LastPageStore instance;

    public static LastPageStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LastPageStore.class) {
                if (instance == null) {
                    instance = new LastPageStore(context);
                }
            }
        }
        return instance;
    }

    private LastPageStore(Context context) {
        super(context);
        this.context = context;
        tableName = "lastpage";
    }

    private void updateLastPage(String bookId, ContentValues values) {
        // The update uses the same user-or-book choice as hasRecord, so the row found by the
        // existence check is the one that gets rewritten.
        String selection = UserSession.isLoggedIn() ? QueryClauses.byUserBook(UserSession.getUserId(context), bookId) : QueryClauses.byBook(bookId);
        updateRow(selection, values);
    }

    /**
     * There is no existence check here: with a row already present for this (uid, bid) key, the
     * insert breaks the primary key and insertRow returns false.
     */
    public void insertLastPage(String bookId, int page) {
        ContentValues values = new ContentValues();
        // When no user is signed in, uid is left out, so the column takes its NULL default.
        if (UserSession.isLoggedIn()) values.put("uid", UserSession.getUserId(context));
        values.put("bid", bookId);
        values.put("page", page);
        insertRow(values);
    }

    public void saveLastPage(String bookId, int page) {
        ContentValues values = new ContentValues();
        if (UserSession.isLoggedIn()) values.put("uid", UserSession.getUserId(context));
        values.put("bid", bookId);
        values.put("page", page);
        // If hasRecord finds no row, an insert is done; on the update path the uid, bid and page
        // are all written again.
        if(hasRecord(bookId)) {
            updateLastPage(bookId, values);
        } else {
            insertRow(values);
        }
    }

    public int getLastPage(String bookId) {
        return UserSession.isLoggedIn() ? queryPage(QueryClauses.byUserBook(UserSession.getUserId(context), bookId)) : queryPage(QueryClauses.byBook(bookId));
    }

    /**
     * Returns 0 when nothing matches or the query fails. If the clause matches several rows, only
     * the first row's page is returned.
     */
    private int queryPage(String selection) {
        int page = 0;
        Cursor cursor = null;
        try {
            cursor = getDb().query("lastpage", new String[] {"page"}, selection, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                page = cursor.getInt(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return page;
    }
}
