package com.taldaro.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The stored answer of one quiz on a page: a row of the answered table. checked is the
 * quiz_result flag (the answer was checked).
 */
public class AnswerRecord {
    public String bookId;
    public int page;
    public int quizIndex;
    public String answer;
    public boolean checked;

    public AnswerRecord() {
    }

    public AnswerRecord(Cursor cursor) {
        bookId = cursor.getString(cursor.getColumnIndexOrThrow("bid"));
        page = cursor.getInt(cursor.getColumnIndexOrThrow("page"));
        quizIndex = cursor.getInt(cursor.getColumnIndexOrThrow("quiz_index"));
        answer = cursor.getString(cursor.getColumnIndexOrThrow("quiz_answer"));
        checked = cursor.getInt(cursor.getColumnIndexOrThrow("quiz_result")) != 0;
    }

    /**
     * A submit writes the answer and clears or sets the checked flag; otherwise only the flag is
     * written, so the stored answer stays.
     */
    public ContentValues toContentValues(boolean isSubmit) {
        ContentValues values = new ContentValues();
        values.put("bid", bookId);
        values.put("page", page);
        values.put("quiz_index", quizIndex);
        if (isSubmit) {
            values.put("quiz_answer", answer != null ? answer : "");
        }
        values.put("quiz_result", checked ? 1 : 0);
        return values;
    }
}
