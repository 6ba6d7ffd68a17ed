package com.taldaro.database;

import android.database.DatabaseUtils;

/**
 * WHERE clauses for the spindle.db stores. The stores hand a clause to SQLiteDatabase as the
 * selection with no selection arguments, so each value is bound into the clause here: strings go
 * through SQLite's own literal escaping (DatabaseUtils.sqlEscapeString), numbers are written from
 * their typed value. A null string value matches NULL (rows saved while logged out have no uid).
 * Every clause starts with a column name, as ReadingLogDatabase prefixes it with "readinglog.".
 */
public final class QueryClauses {

    private QueryClauses() {
    }

    private static String eq(String column, String value) {
        return value == null
                ? column + " IS NULL"
                : column + " = " + DatabaseUtils.sqlEscapeString(value);
    }

    private static String eq(String column, long value) {
        return column + " = " + value;
    }

    private static String and(String... terms) {
        return String.join(" AND ", terms);
    }

    private static String in(String column, int[] values) {
        StringBuilder builder = new StringBuilder(column).append(" IN (");
        for (int i = 0; values != null && i < values.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(values[i]);
        }
        return builder.append(")").toString();
    }

    private static String contains(String column, String text) {
        String pattern = "%" + (text == null ? "" : text.replace("!", "!!").replace("%", "!%").replace("_", "!_")) + "%";
        return column + " LIKE " + DatabaseUtils.sqlEscapeString(pattern) + " ESCAPE '!'";
    }

    /* books */

    public static String byBook(String bid) {
        return eq("bid", bid);
    }

    public static String byUser(String uid) {
        return eq("uid", uid);
    }

    public static String byUserBook(String uid, String bid) {
        return and(byBook(bid), byUser(uid));
    }

    public static String byUserAndBook(String uid, String bid) {
        return byUserBook(uid, bid);
    }

    public static String byStatus(int status) {
        return eq("status", status);
    }

    public static String byUserStatus(String uid, int status) {
        return and(byStatus(status), byUser(uid));
    }

    /* pages */

    public static String byBookPage(String bid, int page) {
        return and(byBook(bid), eq("page", page));
    }

    public static String byUserBookPage(String uid, String bid, int page) {
        return and(byBookPage(bid, page), byUser(uid));
    }

    public static String byPage(String bid, int page) {
        return byBookPage(bid, page);
    }

    public static String byUserPage(String uid, String bid, int page) {
        return byUserBookPage(uid, bid, page);
    }

    public static String byPageRange(String bid, int page) {
        return byBookPage(bid, page);
    }

    public static String byUserPageRange(String uid, String bid, int page) {
        return byUserBookPage(uid, bid, page);
    }

    /** Rows of a book whose note type is one of the given (PageDatabase.getNotedPages: the noted-pages list asks for sticky 1 and voice 2 notes). */
    public static String byPages(String bid, int[] types) {
        return and(byBook(bid), in("note_type", types));
    }

    public static String byUserPages(String uid, String bid, int[] types) {
        return and(byPages(bid, types), byUser(uid));
    }

    /* answered quizzes */

    public static String byQuiz(String bid, int page, int quizIndex) {
        return and(byBookPage(bid, page), eq("quiz_index", quizIndex));
    }

    public static String byUserQuiz(String uid, String bid, int page, int quizIndex) {
        return and(byQuiz(bid, page, quizIndex), byUser(uid));
    }

    /* notes */

    public static String byNoteId(String bid, long noteId) {
        return and(byBook(bid), eq("note_id", noteId));
    }

    public static String byUserNoteId(String uid, String bid, long noteId) {
        return and(byNoteId(bid, noteId), byUser(uid));
    }

    public static String byPageNoteId(String bid, int page, long noteId) {
        return and(byBookPage(bid, page), eq("note_id", noteId));
    }

    public static String byUserPageNoteId(String uid, String bid, int page, long noteId) {
        return and(byPageNoteId(bid, page, noteId), byUser(uid));
    }

    public static String byPageIndex(String bid, int page, int noteId) {
        return byPageNoteId(bid, page, noteId);
    }

    public static String byUserPageIndex(String uid, String bid, int page, int noteId) {
        return byUserPageNoteId(uid, bid, page, noteId);
    }

    /**
     * Notes of the book whose text contains the query, from the given page on.
     */
    public static String bySearch(String bid, String query, int page) {
        return and(byBook(bid), "page >= " + page, contains("note_text", query));
    }

    public static String byUserSearch(String uid, String bid, String query, int page) {
        return and(bySearch(bid, query, page), byUser(uid));
    }

    /* games and game assets */

    public static String byGameType(String type) {
        return eq("type", type);
    }

    public static String byGame(String type, String id) {
        return and(byGameType(type), eq("id", id));
    }

    public static String byAssetType(String type) {
        return eq("game_asset_type", type);
    }

    public static String assetKey(String type, String id) {
        return and(byAssetType(type), eq("game_asset_id", id));
    }

    /* gradebook */

    public static String byUserExercise(String uid, String exerciseId) {
        return and(eq("uid", uid), eq("exercise_id", exerciseId));
    }

    /* reading logs */

    public static String byBookStage(String bid, int stage) {
        return and(byBook(bid), eq("stage", stage));
    }

    /**
     * Logs of the book and stage read at or after readTime.
     */
    public static String byUserBookStage(String bid, String readTime, int stage) {
        return and(byBookStage(bid, stage), "read_time >= " + DatabaseUtils.sqlEscapeString(readTime));
    }

    /**
     * Rows start to end (row ids, both included) of the book.
     */
    public static String byIdsAndUser(int start, int end, String bid) {
        return and("rowid BETWEEN " + start + " AND " + end, byBook(bid));
    }

    public static String readingLogByUser(String uid) {
        return byUser(uid);
    }

    public static String readingLog(String uid, int type) {
        return and(byUser(uid), eq("api_type", type));
    }

    public static String readingLog(String uid, String bid, int type) {
        return and(readingLog(uid, type), byBook(bid));
    }

    public static String removeClause(int type, int page, String readTime) {
        return and(eq("api_type", type), eq("page", page), eq("read_time", readTime));
    }
}
