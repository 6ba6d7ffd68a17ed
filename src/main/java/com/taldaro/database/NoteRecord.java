/*
 * Maps one row of the notes table to public fields and back: the cursor constructor reads sixteen
 * columns by name, and toContentValues writes the same sixteen for an insert or update. Booleans
 * live in the table as integers.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One note attached to a page: a row of the notes table (uid is added by the store).
 */
public class NoteRecord {
    public String bid;
    public int page;
    /**
     * Together with bid (and optionally page) this selects the row in QueryClauses.byNoteId and
     * byPageNoteId.
     */
    public long noteId;
    public long answerNoteId;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public int noteType;
    public String noteText;
    public String recordPath;
    public boolean recordSynced;
    public int noteColor;
    /** Text style of a styled note (stored with noteText). */
    public int style;
    /** Text of a plain note. */
    public String plainText;
    /** Shown flag of a plain note. */
    public boolean flag;

    public NoteRecord() {
    }

    /**
     * Each column is looked up with getColumnIndexOrThrow, so a cursor whose projection lacks any
     * of the sixteen columns makes this constructor throw IllegalArgumentException instead of
     * leaving a default.
     */
    public NoteRecord(Cursor cursor) {
        bid = cursor.getString(cursor.getColumnIndexOrThrow("bid"));
        page = cursor.getInt(cursor.getColumnIndexOrThrow("page"));
        noteId = cursor.getLong(cursor.getColumnIndexOrThrow("note_id"));
        answerNoteId = cursor.getLong(cursor.getColumnIndexOrThrow("answer_note_id"));
        posX = cursor.getInt(cursor.getColumnIndexOrThrow("pos_x"));
        posY = cursor.getInt(cursor.getColumnIndexOrThrow("pos_y"));
        // The size is stored in the size_w and size_h columns.
        width = cursor.getInt(cursor.getColumnIndexOrThrow("size_w"));
        height = cursor.getInt(cursor.getColumnIndexOrThrow("size_h"));
        noteType = cursor.getInt(cursor.getColumnIndexOrThrow("note_type"));
        noteText = cursor.getString(cursor.getColumnIndexOrThrow("note_text"));
        recordPath = cursor.getString(cursor.getColumnIndexOrThrow("record_path"));
        // Any nonzero integer reads as true, so a stored 2 becomes true and is written back as 1
        // by toContentValues.
        recordSynced = cursor.getInt(cursor.getColumnIndexOrThrow("record_synced")) != 0;
        noteColor = cursor.getInt(cursor.getColumnIndexOrThrow("note_color"));
        style = cursor.getInt(cursor.getColumnIndexOrThrow("style"));
        plainText = cursor.getString(cursor.getColumnIndexOrThrow("plain_text"));
        flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag")) != 0;
    }

    /** The note's id within its book. */
    public long getId() {
        return noteId;
    }

    /**
     * Uses the same column names as the cursor constructor; null strings are put as null, with no
     * substitute text as BookRecord uses for its title and author.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("bid", bid);
        values.put("page", page);
        values.put("note_id", noteId);
        values.put("answer_note_id", answerNoteId);
        values.put("pos_x", posX);
        values.put("pos_y", posY);
        values.put("size_w", width);
        values.put("size_h", height);
        values.put("note_type", noteType);
        values.put("note_text", noteText);
        values.put("record_path", recordPath);
        values.put("record_synced", recordSynced ? 1 : 0);
        values.put("note_color", noteColor);
        values.put("style", style);
        values.put("plain_text", plainText);
        values.put("flag", flag ? 1 : 0);
        return values;
    }
}
