/*
 * Row object for one reading-log entry. It is filled from the cursor's current row and can turn
 * its stored read time into epoch milliseconds.
 */
package com.taldaro.database;

import android.database.Cursor;

import app.coreutils.time.DateFormatter;

import java.util.Locale;

public class ReadingLog {
    public String bid;
    public int type;
    public int stage;
    public int page;
    public long duration;
    public String read_time;

    public ReadingLog (final Cursor cursor) {
        // With a null cursor every field keeps its default, null or 0. Note that type is read from
        // the api_type column.
        if (cursor != null) {
            bid = cursor.getString(cursor.getColumnIndex("bid"));
            type = cursor.getInt(cursor.getColumnIndex("api_type"));
            stage = cursor.getInt(cursor.getColumnIndex("stage"));
            page = cursor.getInt(cursor.getColumnIndex("page"));
            duration = cursor.getLong(cursor.getColumnIndex("duration"));
            read_time = cursor.getString(cursor.getColumnIndex("read_time"));
        }
    }

    /**
     * read_time must follow the pattern below, which includes milliseconds and ends in a literal
     * Z.
     */
    public long getTimestamp() {
        return DateFormatter.parseDate(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            read_time).getTime();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "bid=%s , type=%d , stage=%d , page=%d , duration=%s , read_time=%s",
            bid,
            type,
            stage,
            page,
            duration,
            read_time);
    }
}
