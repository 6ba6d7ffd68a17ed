package com.taldaro.database;

import android.database.Cursor;

/**
 * A note text found by a search, with its page.
 */
public class SearchResult {
    public int page;
    public String text;

    public SearchResult(Cursor cursor) {
        page = cursor.getInt(cursor.getColumnIndexOrThrow("page"));
        text = cursor.getString(cursor.getColumnIndexOrThrow("note_text"));
    }
}
