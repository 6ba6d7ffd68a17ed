package com.taldaro.database;

import android.content.Context;

/**
 * Base of the per-table stores that share spindle.db (Answer, Bookmark, Download, Drawing and
 * GameStore). Each subclass sets context and tableName in its constructor.
 */
public abstract class BaseStore extends SpindleDatabase {

    protected BaseStore(Context context) {
        super(context);
    }
}
