package com.taldaro.database;

import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game asset of a book (a row of the games table): its type ("engine" or "content"), id and
 * version.
 */
public class GameRecord {
    public String bookId;
    public String type;
    public String id;
    public int version;
    /** Download URL of the asset's zip, from the server's details ("signed_url"); null when absent. */
    public String signedUrl;

    public GameRecord(Cursor cursor) {
        int bidIndex = cursor.getColumnIndex("bid");
        bookId = bidIndex < 0 ? null : cursor.getString(bidIndex);
        type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
    }

    /**
     * From the server's details of an asset of the given type: {"<type>_id": ..., "version": ...}.
     */
    public GameRecord(String type, JSONObject info) throws JSONException {
        this.type = type;
        this.id = info.getString(type + "_id");
        this.version = info.getInt("version");
        this.signedUrl = info.optString("signed_url", null);
    }
}
