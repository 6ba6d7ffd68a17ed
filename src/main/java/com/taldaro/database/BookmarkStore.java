/*
 * Stores bookmarked pages per book through one shared instance, scoping rows to the current user
 * when one is logged in.
 */
package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class BookmarkStore extends BaseStore {

    private static volatile BookmarkStore INSTANCE;

    private BookmarkStore(Context context) {
        super(context);
        this.context = context;
        tableName = BOOKMARKED;
    }

    public static BookmarkStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (BookmarkStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BookmarkStore(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Inserts without checking for an existing bookmark, so bookmarking the same page again adds
     * another row; the inherited insert result is returned.
     */
    public boolean addBookmark(String bookId, int pageNo) {
        ContentValues values = new ContentValues();
        if (UserSession.isLoggedIn()) {
            values.put(UID, UserSession.getUserId(context));
        }
        values.put(BID, bookId);
        values.put(PAGE, pageNo);
        return insertRow(values);
    }

    private String[] pageColumns() {
        return new String[] {PAGE};
    }

    public List<Integer> getBookmarkedPages(String bookId) {
        List<Integer> bookmarks = new ArrayList<>();
        Cursor cursor = null;
        try {
            String userId = UserSession.getUserId(context);
            // The distinct query collapses duplicate rows to one entry per page and orders pages
            // ascending, so rows for pages 5, 2, 5 give [2, 5]. The user id is read even when
            // logged out, but it is used only when logged in.
            cursor = getDb().query(true, BOOKMARKED, pageColumns(),
                    UserSession.isLoggedIn() ? QueryClauses.byUserAndBook(userId, bookId) : QueryClauses.byBook(bookId),
                    null, null, null, PAGE, null);
            while (cursor.moveToNext()) {
                bookmarks.add(cursor.getInt(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return bookmarks;
    }

}
