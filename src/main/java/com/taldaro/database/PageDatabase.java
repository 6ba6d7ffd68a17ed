/*
 * Reads and edits single notes in the notes table by book, page and note id. When UserSession
 * reports a sign-in, each query is scoped to that user's id; otherwise it covers all users. Most
 * public methods pick a QueryClauses clause in the matching form and pass it to a private query
 * helper or to the inherited updateRow, deleteRows, insertRow and rowExists. savePosition and
 * saveNoteText run their update on a new thread; the other writes run on the caller's thread.
 * Errors in this class's own queries are printed and yield an empty list, null, 0 or false.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class PageDatabase extends SpindleDatabase {
    private static volatile PageDatabase instance;

    /**
     * Sets context and tableName; queryPageNumbers reads tableName rather than a literal table
     * name.
     */
    private PageDatabase(Context context) {
        super(context);
        this.context = context;
        tableName = "notes";
    }

    /**
     * Runs a clause against notes with the full noteColumns projection and returns every matching
     * row. A null clause matches every row of every user.
     */
    private List<NoteRecord> queryNotes(String clause) {
        Cursor cursor = null;
        List<NoteRecord> records = new ArrayList<>();
        try {
            cursor = getDb().query("notes", noteColumns(), clause,
                    null, null, null, null);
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
     * Projection used to build NoteRecord. Compared with AnnotationDatabase's note projection, it
     * adds style, plain_text and flag.
     */
    private String[] noteColumns() {
        return new String[]{"bid", "page", "note_id", "pos_x", "pos_y",
                "size_w", "size_h", "note_type", "note_text", "answer_note_id",
                "note_color", "record_path", "record_synced", "style", "plain_text", "flag"};
    }

    /**
     * Double-checked lazy singleton; the Context from the first call is the one kept.
     */
    public static PageDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PageDatabase.class) {
                if (instance == null) {
                    instance = new PageDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Writes only pos_x and pos_y on the rows the clause matches.
     */
    private void updatePosition(int posX, int posY, String clause) {
        ContentValues values = new ContentValues();
        values.put("pos_x", posX);
        values.put("pos_y", posY);
        updateRow(clause, values);
    }

    private void updateText(String text, int color, String clause) {
        ContentValues values = new ContentValues();
        values.put("note_text", text);
        values.put("note_color", color);
        updateRow(clause, values);
    }

    /**
     * Returns the first matching row, or null when nothing matches or the query fails.
     */
    private NoteRecord queryNote(String clause) {
        Cursor cursor = null;
        NoteRecord record = null;
        try {
            cursor = getDb().query("notes", noteColumns(), clause,
                    null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                record = new NoteRecord(cursor);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return record;
    }

    /**
     * Returns (page, note_text) pairs ordered by page, each wrapped in a SearchResult.
     */
    private List<SearchResult> queryPageTexts(String clause) {
        Cursor cursor = null;
        List<SearchResult> records = new ArrayList<>();
        try {
            String[] columns = new String[]{"page", "note_text"};
            cursor = getDb().query("notes", columns, clause,
                    null, null, null, "page");
            while (cursor != null && cursor.moveToNext()) {
                records.add(new SearchResult(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    public List<NoteRecord> getAllNotes() {
        return queryNotes(null);
    }

    /**
     * The clause is built on the caller's thread, so the sign-in state at call time decides the
     * scope. The write runs on a new thread, so the method returns before the position is stored,
     * and two quick calls may land in either order.
     */
    public void savePosition(String bid, long noteId, int posX, int posY) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        new Thread(() -> updatePosition(posX, posY, clause)).start();
    }

    public void setRecordSynced(String bid, long noteId, boolean isSynced) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        ContentValues values = new ContentValues();
        values.put("record_synced", isSynced);
        updateRow(clause, values);
    }

    /**
     * Counts one page's rows by opening a cursor over the full projection and taking getCount.
     * Returns 0 when the query fails.
     */
    public int countNotes(String bid, int page) {
        Cursor cursor = null;
        int result = 0;
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserPage(UserSession.getUserId(context), bid, page)
                : QueryClauses.byPage(bid, page);
        try {
            cursor = getDb().query("notes", noteColumns(), clause,
                    null, null, null, null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    public void saveNoteText(String bid, long noteId, String text, int color) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        // As in savePosition, the text and color update runs on a new thread and may finish after
        // this method returns.
        new Thread(() -> updateText(text, color, clause)).start();
    }

    public void deleteNote(String bid, long noteId) {
        if (UserSession.isSignedIn()) {
            deleteRows(QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId));
        } else {
            deleteRows(QueryClauses.byNoteId(bid, noteId));
        }
    }

    /**
     * Looks up by page plus the int id through the byPageIndex clauses, returning the first match
     * or null.
     */
    public NoteRecord getNote(String bid, int page, int noteId) {
        if (UserSession.isSignedIn()) {
            return queryNote(QueryClauses.byUserPageIndex(UserSession.getUserId(context), bid, page, noteId));
        }
        return queryNote(QueryClauses.byPageIndex(bid, page, noteId));
    }

    /**
     * Returns record_path of the first matching note. The result is null if nothing matches, the
     * query fails or the column holds null.
     */
    public String getRecordPath(String bid, int page, long noteId) {
        Cursor cursor = null;
        String path = null;
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserPageNoteId(UserSession.getUserId(context), bid, page, noteId)
                : QueryClauses.byPageNoteId(bid, page, noteId);
        try {
            cursor = getDb().query("notes", noteColumns(), clause,
                    null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                path = cursor.getString(cursor.getColumnIndex("record_path"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return path;
    }

    /**
     * Adds uid only when signed in, so a note saved while signed out gets no uid from this method.
     */
    public boolean saveNote(NoteRecord record) {
        ContentValues values = record.toContentValues();
        if (UserSession.isSignedIn()) {
            values.put("uid", UserSession.getUserId(context));
        }
        return insertRow(values);
    }

    public boolean hasNote(String bid, int page, int noteId) {
        if (UserSession.isSignedIn()) {
            return rowExists(QueryClauses.byUserPageIndex(UserSession.getUserId(context), bid, page, noteId));
        }
        return rowExists(QueryClauses.byPageIndex(bid, page, noteId));
    }

    /** Whether the answer note of the given answer area of a page has a saved note. */
    public boolean hasAnswerNote(String bid, int page, int answerId) {
        // Arguments are listed in placeholder order. When signed in, uid goes last because its
        // condition is appended last.
        String selection = "bid = ? AND page = ? AND answer_note_id = ?";
        String[] args = {bid, String.valueOf(page), String.valueOf(answerId)};
        if (UserSession.isSignedIn()) {
            selection += " AND uid = ?";
            args = new String[]{bid, String.valueOf(page), String.valueOf(answerId), UserSession.getUserId(context)};
        }
        Cursor cursor = null;
        try {
            // Only note_id is fetched because just the row count matters. The finally block still
            // closes the cursor after the return value is computed.
            cursor = getDb().query("notes", new String[]{"note_id"}, selection, args, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeCursor(cursor);
        }
    }

    public boolean hasNoteById(String bid, long noteId) {
        if (UserSession.isSignedIn()) {
            return rowExists(QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId));
        }
        return rowExists(QueryClauses.byNoteId(bid, noteId));
    }

    public List<Integer> getNotedPages(String bid, int[] noteTypes) {
        if (UserSession.isSignedIn()) {
            return queryPageNumbers(QueryClauses.byUserPages(UserSession.getUserId(context), bid, noteTypes));
        }
        return queryPageNumbers(QueryClauses.byPages(bid, noteTypes));
    }

    /**
     * Returns each distinct page matching the clause. No order is requested, so the list follows
     * whatever order SQLite returns.
     */
    protected List<Integer> queryPageNumbers(String clause) {
        Cursor cursor = null;
        List<Integer> pages = new ArrayList<>();
        try {
            String[] columns = new String[]{"page"};
            cursor = getDb().query(true, tableName, columns,
                    clause, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                int page = cursor.getInt(0);
                pages.add(page);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return pages;
    }

    public List<SearchResult> searchNotes(String bid, String query, int page) {
        if (UserSession.isSignedIn()) {
            return queryPageTexts(QueryClauses.byUserSearch(UserSession.getUserId(context), bid, query, page));
        }
        return queryPageTexts(QueryClauses.bySearch(bid, query, page));
    }

    public List<NoteRecord> getNotesForPage(String bid, int page) {
        if (UserSession.isSignedIn()) {
            return queryNotes(QueryClauses.byUserPageRange(UserSession.getUserId(context), bid, page));
        }
        return queryNotes(QueryClauses.byPageRange(bid, page));
    }

    /**
     * Stores an audio path on a note. AnnotationDatabase.deleteRecordedNotes selects notes with a
     * non-empty record_path.
     */
    public void setRecordPath(String bid, long noteId, String path) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        ContentValues values = new ContentValues();
        values.put("record_path", path);
        updateRow(clause, values);
    }

    /** Saves the text of a styled note and its style. */
    public void updateNoteText(String bid, long noteId, String text, int style) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        ContentValues values = new ContentValues();
        values.put("note_text", text);
        values.put("style", style);
        updateRow(clause, values);
    }

    /** Saves the shown flag of a plain note. */
    public void updateNoteFlag(String bid, long noteId, boolean flag) {
        String clause = UserSession.isSignedIn()
                ? QueryClauses.byUserNoteId(UserSession.getUserId(context), bid, noteId)
                : QueryClauses.byNoteId(bid, noteId);
        ContentValues values = new ContentValues();
        // Stored as 1 or 0.
        values.put("flag", flag ? 1 : 0);
        updateRow(clause, values);
    }
}
