package com.taldaro.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Brings tables of older spindle.db files up to date, one column at a time.
 */
public final class SchemaMigrations {

    private SchemaMigrations() {
    }

    /**
     * Adds the column when the table does not have it yet; an existing column is left as it is.
     * Table, column and definition are the schema constants of SpindleDatabase, never user input.
     */
    public static void addColumn(SQLiteDatabase db, String table, String column, String definition) {
        if (!hasColumn(db, table, column)) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + definition);
        }
    }

    static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
