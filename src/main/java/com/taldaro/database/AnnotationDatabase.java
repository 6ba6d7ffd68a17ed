/*
 * Stores and reads a reader's annotations in three tables: bookmarked pages, notes placed on
 * pages, and quiz answers, each tied to a user id and a book id. Read methods run a query
 * projected by columnsFor and copy each row into a caller-supplied sparse array or a new list.
 * They print and swallow any runtime exception, so callers get whatever was read before the
 * failure. Replace methods delete the matching rows, then re-insert the given array in slices of
 * 450, all inside one transaction, so a failed insert also rolls back the delete. One shared
 * instance is handed out by getInstance.
 */
package com.taldaro.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class AnnotationDatabase extends SpindleDatabase {

    /**
     * Spacing factor for packKey. Quiz indexes must stay below 10000, or two different (page,
     * quizIndex) pairs can produce the same key.
     */
    private static final int KEY_MULTIPLIER = 10000;

    /**
     * Lazily created shared instance. It is volatile so that a thread which sees it non-null in
     * getInstance's unlocked check also sees it fully constructed.
     */
    private static volatile AnnotationDatabase instance;

    /**
     * Selectors for columnsFor, naming the projection used by bookmark, note and answer queries
     * respectively.
     */
    private static final int TYPE_BOOKMARK = 1;
    private static final int TYPE_NOTE     = 2;
    private static final int TYPE_ANSWER   = 3;

    /**
     * Returns a fresh projection array for a type selector. Any other value returns null, which
     * Android's query treats as all columns. fillBookmarks relies on page being column 0 of the
     * bookmark projection.
     */
    private static String[] columnsFor(int type) {
        switch (type) {
            case TYPE_BOOKMARK:
                return new String[]{"page"};
            case TYPE_NOTE:
                return new String[]{"bid", "page", "note_id", "pos_x", "pos_y",
                        "size_w", "size_h", "answer_note_id", "note_type",
                        "note_text", "note_color", "record_path", "record_synced"};
            case TYPE_ANSWER:
                return new String[]{"bid", "page", "quiz_index", "quiz_answer", "quiz_result"};
            default:
                return null;
        }
    }

    private AnnotationDatabase(Context context) {
        super(context);
    }

    /**
     * Double-checked locking. The unlocked check avoids synchronizing once the instance exists,
     * and the second check inside the lock keeps two racing threads from each building one. The
     * Context from the first call is the one kept; later arguments are ignored.
     */
    public static AnnotationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AnnotationDatabase.class) {
                if (instance == null) {
                    instance = new AnnotationDatabase(context);
                }
            }
        }
        return instance;
    }

    // Builds one multi-row INSERT ... SELECT ... UNION SELECT ...; the leading UNION is dropped before executing
    private void insertBookmarks(String uid, String bid, int[] pages) throws RuntimeException {
        // Only uid and bid are bound, as ?1 and ?2, which every row reuses. Page ints are written
        // straight into the SQL. For pages {3, 7}, once the first UNION is stripped, the text
        // becomes INSERT INTO <table> (uid, bid, page) SELECT ?1, ?2, 3 UNION SELECT ?1, ?2, 7.
        // UNION drops identical rows, so a page repeated in the array is inserted once.
        if (pages != null && pages.length > 0) {
            StringBuilder query = new StringBuilder();
            query.append("INSERT INTO ").append(SqlUtils.quote("bookmarked")).append(" (");
            query.append("uid").append(", ");
            query.append("bid").append(", ");
            query.append("page").append(") ");
            for (int page : pages) {
                query.append("UNION SELECT ?1, ?2, ").append(page).append(" ");
            }
            getDb().execSQL(query.toString().replaceFirst("UNION ", ""), new Object[]{uid, bid});
        }
    }

    /**
     * Inserts all answer rows with a single statement, in the same UNION SELECT form as
     * insertBookmarks. uid is bound once as ?1. Each record then binds its book id and answer text
     * as the next two numbered parameters, while page, quiz index and the 1/0 result are written
     * inline.
     */
    private void insertAnswers(String uid, AnswerRecord[] records) throws RuntimeException {
        if (records != null && records.length > 0) {
            StringBuilder query = new StringBuilder();
            query.append("INSERT INTO ").append(SqlUtils.quote("answered")).append(" (");
            query.append("uid").append(", ");
            query.append("bid").append(", ");
            query.append("page").append(", ");
            query.append("quiz_index").append(", ");
            query.append("quiz_answer").append(", ");
            query.append("quiz_result").append(") ");
            List<Object> args = new ArrayList<>();
            args.add(uid);
            for (AnswerRecord record : records) {
                // Parameter numbers follow the size of args. For two records the rows use ?2/?3
                // and ?4/?5, and args ends as [uid, bookId1, answer1, bookId2, answer2].
                query.append("UNION SELECT ?1, ?").append(args.size() + 1).append(", ");
                args.add(record.bookId);
                query.append(record.page).append(", ");
                query.append(record.quizIndex).append(", ?").append(args.size() + 1).append(", ");
                args.add(record.answer);
                query.append(record.checked ? 1 : 0).append(" ");
            }
            // replaceFirst removes the leading UNION so the row list starts with SELECT. Two
            // records identical in every column collapse into one row under UNION.
            getDb().execSQL(query.toString().replaceFirst("UNION ", ""), args.toArray());
        }
    }

    /**
     * Unlike the other insert helpers, this runs one INSERT ... SELECT per record, reusing the
     * shared column prefix. Numeric fields and the 1/0 synced flag are written inline; only text
     * values are bound.
     */
    private void insertNotes(String uid, NoteRecord[] records) throws RuntimeException {
        if (records != null && records.length > 0) {
            StringBuilder query = new StringBuilder();
            query.append("INSERT INTO ").append(SqlUtils.quote("notes")).append(" (");
            query.append("uid").append(", ");
            query.append("bid").append(", ");
            query.append("page").append(", ");
            query.append("note_id").append(", ");
            query.append("answer_note_id").append(", ");
            query.append("pos_x").append(", ");
            query.append("pos_y").append(", ");
            query.append("size_w").append(", ");
            query.append("size_h").append(", ");
            query.append("note_type").append(", ");
            query.append("note_text").append(", ");
            query.append("record_path").append(", ");
            query.append("record_synced").append(", ");
            query.append("note_color").append(") ");
            String prefix = query.toString();
            SQLiteDatabase db = getDb();
            for (NoteRecord record : records) {
                // A new builder per record keeps the previous row's SELECT out of the next
                // statement.
                StringBuilder row = new StringBuilder(prefix);
                row.append("SELECT ?, ?, ").append(record.page).append(", ");
                row.append(record.noteId).append(", ").append(record.answerNoteId).append(", ");
                row.append(record.posX).append(", ").append(record.posY).append(", ");
                row.append(record.width).append(", ").append(record.height).append(", ");
                row.append(record.noteType).append(", ?, ");
                row.append("?, ").append(record.recordSynced ? 1 : 0).append(", ");
                row.append(record.noteColor).append(" ");
                // The four ? placeholders are positional, so this array must stay in the order
                // uid, bid, note_text, record_path to match the SELECT.
                db.execSQL(row.toString(), new Object[]{uid, record.bid, record.noteText, record.recordPath});
            }
        }
    }

    /**
     * Loads one page's notes for a user and book into sparse, keyed by NoteRecord.getId(). A later
     * row with the same key overwrites an earlier one, and entries already in sparse stay unless
     * overwritten.
     */
    public void fillNotes(String uid, String bid, int page, LongSparseArray<NoteRecord> sparse) {
        Cursor cursor = null;
        try {
            cursor = getDb().query("notes", columnsFor(TYPE_NOTE),
                    QueryClauses.byUserBookPage(uid, bid, page), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                NoteRecord record = new NoteRecord(cursor);
                sparse.put(record.getId(), record);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Same query as fillNotes, but returned as a new list in row order. If the query fails, the
     * list holds only the rows read before the error, possibly none.
     */
    public List<NoteRecord> getNotes(String uid, String bid, int page) {
        Cursor cursor = null;
        List<NoteRecord> records = new ArrayList<>();
        try {
            cursor = getDb().query("notes", columnsFor(TYPE_NOTE),
                    QueryClauses.byUserBookPage(uid, bid, page), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                records.add(new NoteRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    /**
     * Like getNotes, but filtered by QueryClauses.byUserPage with fromPage, the same clause
     * replaceNotesFromPage deletes by.
     */
    public List<NoteRecord> getNotesFromPage(String uid, String bid, int fromPage) {
        Cursor cursor = null;
        List<NoteRecord> records = new ArrayList<>();
        try {
            cursor = getDb().query("notes", columnsFor(TYPE_NOTE),
                    QueryClauses.byUserPage(uid, bid, fromPage), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                records.add(new NoteRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    /**
     * Loads a user's answers for one book, keyed by packKey(page, quizIndex). For page 12 and quiz
     * index 3 the key is 120003.
     */
    public void fillAnswers(String uid, String bid, SparseArray<AnswerRecord> sparse) {
        Cursor cursor = null;
        try {
            cursor = getDb().query("answered", columnsFor(TYPE_ANSWER),
                    QueryClauses.byUserBook(uid, bid), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                AnswerRecord record = new AnswerRecord(cursor);
                sparse.put(packKey(record.page, record.quizIndex), record);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Rewrites one page's notes. The delete and every insert share one transaction, so they commit
     * together or not at all.
     */
    public void replaceNotes(String uid, String bid, int page, NoteRecord[] records) {
        SQLiteDatabase db = getDb();
        try {
            db.beginTransaction();
            db.delete("notes", QueryClauses.byUserBookPage(uid, bid, page), null);
            if (records != null && records.length > 0) {
                // rows are inserted in batches of 450
                int batches = records.length / 450;
                for (int i = 0; i <= batches; i++) {
                    int from = i * 450;
                    int to = from + 450;
                    insertNotes(uid, ArrayUtils.subarray(records, from, to));
                }
            }
            // Marks the transaction for commit. If an insert throws, this line is skipped and
            // endTransaction rolls back the delete.
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Rethrown after logging, so the caller learns the write failed and the rows were
            // rolled back.
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites all of a user's answers for one book in one transaction. Each slice of up to 450
     * records becomes one insert statement, sliced as in replaceNotes.
     */
    public void replaceAnswers(String uid, String bid, AnswerRecord[] records) {
        SQLiteDatabase db = getDb();
        try {
            db.beginTransaction();
            db.delete("answered", QueryClauses.byUserBook(uid, bid), null);
            if (records != null && records.length > 0) {
                int batches = records.length / 450;
                for (int i = 0; i <= batches; i++) {
                    int from = i * 450;
                    int to = from + 450;
                    insertAnswers(uid, ArrayUtils.subarray(records, from, to));
                }
            }
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites a user's bookmarks for one book in one transaction. Each slice of up to 450 pages
     * becomes one INSERT statement.
     */
    public void replaceBookmarks(String uid, String bid, int[] pageArray) {
        SQLiteDatabase database = getDb();
        try {
            database.beginTransaction();
            database.delete("bookmarked", QueryClauses.byUserBook(uid, bid), null);
            if (pageArray != null && pageArray.length > 0) {
                int batches = pageArray.length / 450;
                for (int i = 0; i <= batches; i++) {
                    int from = i * 450;
                    int to = from + 450;
                    insertBookmarks(uid, bid, ArrayUtils.subarray(pageArray, from, to));
                }
            }
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same steps and page clause as replaceNotes: delete the page's notes, then insert the records
     * in slices of 450, all in one transaction.
     */
    public void replaceNotesInPage(String uid, String bid, int page, NoteRecord[] records) {
        SQLiteDatabase database = getDb();
        try {
            database.beginTransaction();
            database.delete("notes", QueryClauses.byUserBookPage(uid, bid, page), null);
            if (records != null && records.length > 0) {
                int batches = records.length / 450;
                for (int i = 0; i <= batches; i++) {
                    int from = i * 450;
                    int to = from + 450;
                    insertNotes(uid, ArrayUtils.subarray(records, from, to));
                }
            }
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by the byUserPage clause for fromPage, the clause getNotesFromPage reads by, then
     * inserts the records in one transaction.
     */
    public void replaceNotesFromPage(String uid, String bid, int fromPage, NoteRecord[] records) {
        SQLiteDatabase database = getDb();
        try {
            database.beginTransaction();
            database.delete("notes", QueryClauses.byUserPage(uid, bid, fromPage), null);
            if (records != null && records.length > 0) {
                int batches = records.length / 450;
                for (int i = 0; i <= batches; i++) {
                    int from = i * 450;
                    int to = from + 450;
                    insertNotes(uid, ArrayUtils.subarray(records, from, to));
                }
            }
            database.setTransactionSuccessful();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Marks each bookmarked page true in array. The distinct query returns each page once, and
     * entries already in array are left in place.
     */
    public void fillBookmarks(String uid, String bid, SparseBooleanArray array) {
        Cursor cursor = null;
        try {
            cursor = getDb().query(true, "bookmarked", columnsFor(TYPE_BOOKMARK),
                    QueryClauses.byUserBook(uid, bid), null, null, null, "page", null);
            while (cursor != null && cursor.moveToNext()) {
                int page = cursor.getInt(0);
                array.put(page, true);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Same page query as fillNotes, but keyed by the record's noteId field.
     */
    public void fillNotesById(String uid, String bid, int page, LongSparseArray<NoteRecord> sparse) {
        Cursor cursor = null;
        try {
            cursor = getDb().query("notes", columnsFor(TYPE_NOTE),
                    QueryClauses.byUserBookPage(uid, bid, page), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                NoteRecord record = new NoteRecord(cursor);
                sparse.put(record.noteId, record);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Keys entries by the note_id column read straight from the cursor, before the row is turned
     * into a NoteRecord.
     */
    public void fillNotesByNoteId(String uid, String bid, int page, LongSparseArray<NoteRecord> sparse) {
        Cursor cursor = null;
        try {
            cursor = getDb().query("notes", columnsFor(TYPE_NOTE),
                    QueryClauses.byUserBookPage(uid, bid, page), null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex("note_id"));
                sparse.put(id, new NoteRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
    }

    // Combines page and quiz index into a single sparse-array key
    public static int packKey(int page, int quizIndex) {
        // Example: page 12 and quiz index 3 give 12 * 10000 + 3 = 120003. The int result overflows
        // once page goes past about 214748.
        return page * KEY_MULTIPLIER + quizIndex;
    }

    /**
     * Deletes the voice notes of a book (its notes that carry a record path) of the signed-in
     * user, or of any user when nobody is signed in, together with their audio files.
     */
    public void deleteRecordedNotes(String bid) {
        // A row matches only when record_path is neither null nor empty, that is, when the note
        // has an audio path.
        String where = "bid = ? AND record_path IS NOT NULL AND record_path != ''";
        String[] args = {bid};
        // When signed in, the uid condition is put first and uid becomes the first argument,
        // keeping the arguments in placeholder order.
        if (session.UserSession.isLoggedIn()) {
            where = "uid = ? AND " + where;
            args = new String[]{session.UserSession.getUserId(context), bid};
        }
        SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            // Paths are read before the rows are deleted, because after the delete there is
            // nothing left to look them up by.
            cursor = db.query("notes", new String[]{"record_path"}, where, args, null, null, null);
            while (cursor.moveToNext()) {
                java.io.File file = new java.io.File(cursor.getString(0));
                // Only regular files are removed; a path naming a directory or nothing at all is
                // skipped.
                if (file.isFile()) {
                    file.delete();
                }
            }
        } finally {
            closeCursor(cursor);
        }
        // Deletes with the same where and args as the query, after the cursor is closed and
        // without a transaction.
        db.delete("notes", where, args);
    }
}
