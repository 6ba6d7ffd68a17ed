/*
 * Records which pages of a book carry drawings through one shared instance, scoping rows to the
 * user when one is logged in.
 */
package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.content.Context;

import session.UserSession;

public class DrawingStore extends BaseStore {

    private static volatile DrawingStore INSTANCE;

    private DrawingStore(Context context) {
        super(context);
        this.context = context;
        tableName = DRAWING;
    }

    public static DrawingStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DrawingStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DrawingStore(context);
                }
            }
        }
        return INSTANCE;
    }

    public boolean addDrawingIfAbsent(String bookId, int pageNo) {
        // Starts from the existence check, so the method returns true both when the page already
        // had a row and when the insert succeeds; false means only that the insert itself failed.
        boolean inserted = hasPage(bookId, pageNo);
        if (!inserted) {
            ContentValues values = new ContentValues();
            if (UserSession.isLoggedIn()) {
                values.put(UID, UserSession.getUserId(context));
            }
            values.put(BID, bookId);
            values.put(PAGE, pageNo);
            inserted = insertRow(values);
        }
        return inserted;
    }

}
