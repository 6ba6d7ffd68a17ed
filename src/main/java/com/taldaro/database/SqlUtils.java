/*
 * Shared names for the app's SQL tables and columns, plus two helpers for writing string literals
 * into SQL text. The stores import these statically and use the same constant both as the column
 * in a projection or ORDER BY and as the key in ContentValues, so changing a value renames that
 * column everywhere it is read and written. The table constants are the ones each store sets as
 * its tableName: answered, bookmarked, download, drawing and games.
 */
package com.taldaro.database;

public class SqlUtils {

    /**
     * Used as the asset id column of the games table.
     */
    public static final String ID = "id";
    public static final String DOWNLOAD = "download";
    public static final String BOOKSHELF = "bookshelf";
    public static final String VERSION = "version";
    public static final String STAGE = "stage";
    public static final String READING_LOG = "readinglog";
    public static final String LAST_PAGE = "lastpage";
    public static final String READ_TIME = "read_time";
    /**
     * Page number column shared by answers, bookmarks and drawings.
     */
    public static final String PAGE = "page";
    public static final String BOOKMARKED = "bookmarked";
    public static final String DRAWING = "drawing";
    public static final String ANSWERED = "answered";
    public static final String TIMESTAMP = "timestamp";
    public static final String ANSWERS = "answers";
    /**
     * Book id column, which every store uses in its rows.
     */
    public static final String BID = "bid";
    public static final String ASSIGNMENT_ID = "assignment_id";
    public static final String GAMES = "games";
    public static final String GAME_ASSET = "game_asset";
    public static final String GAME_ASSET_ID = "game_asset_id";
    public static final String GAME_ASSET_TYPE = "game_asset_type";
    public static final String PURCHASE_TYPE = "purchase_type";
    public static final String GAME_DEPENDENCIES = "game_dependencies";
    public static final String GAME_ASSET_VERSION = "game_asset_version";
    public static final String XML = "xml";
    public static final String TOTAL_SIZE = "total_size";
    public static final String DOWNLOADED = "downloaded";
    public static final String FILE_LIST = "file_list";
    public static final String STORAGE = "storage";
    public static final String BOOK_COVER = "book_cover";
    public static final String ISBN = "isbn";
    public static final String AUTHOR = "author";
    public static final String ACCESS_CODE = "access_code";
    public static final String FROM_CODE_GENERATOR = "from_code_generator";
    public static final String TITLE = "title";
    public static final String STATEMENT_TYPE = "statement_type";
    public static final String API_TYPE = "api_type";
    public static final String DURATION = "duration";
    /**
     * Holds the download status integer that DownloadStore.getStatus reads back.
     */
    public static final String STATUS = "status";
    public static final String EXERCISE_ID = "exercise_id";
    public static final String EXERCISE_SCORE = "exercise_score";
    public static final String EXERCISE_SUBMITTED = "exercise_submitted";
    public static final String EXERCISE_STATE = "exercise_state";
    public static final String EXERCISE_REVEALED = "exercise_revealed";
    public static final String STATEMENT = "statement";
    public static final String NOTES = "notes";
    public static final String ACTION = "action";
    public static final String NOTE_ID = "note_id";
    public static final String ANSWER_NOTE_ID = "answer_note_id";
    public static final String POS_X = "pos_x";
    public static final String POS_Y = "pos_y";
    public static final String SIZE_W = "size_w";
    public static final String SIZE_H = "size_h";
    public static final String NOTE_TYPE = "note_type";
    public static final String NOTE_TEXT = "note_text";
    public static final String RECORD_PATH = "record_path";
    public static final String NOTE_COLOR = "note_color";
    public static final String GRADEBOOK = "gradebook";
    public static final String STUDY_HISTORY = "study_history";
    public static final String GRADEBOOK_STATEMENT = "gradebook_statement";
    public static final String PRODUCT_ID = "product_id";
    /**
     * User id column; the stores add it only when a user is logged in, except DownloadStore, which
     * writes an empty string otherwise.
     */
    public static final String UID = "uid";
    public static final String ORGANIZATION_ID = "organization_id";
    public static final String CREATED = "created";
    public static final String MODIFIED = "modified";
    public static final String EXPIRED = "expired";
    public static final String UPDATED = "updated";
    public static final String QUIZ_INDEX = "quiz_index";
    public static final String RECORD_SYNCED = "record_synced";
    public static final String COMPLETE = "complete";
    public static final String QUIZ_ANSWER = "quiz_answer";
    public static final String VERB = "verb";
    public static final String QUIZ_RESULT = "quiz_result";
    /**
     * In the games table this holds the asset type, such as content or engine.
     */
    public static final String TYPE = "type";
    /**
     * Millisecond timestamp written by DownloadStore.updateLastRead.
     */
    public static final String LASTREAD = "lastread";
    public static final int DEFAULT_PAGE_HEIGHT = 450;
    public static final int INVALID_ID = -1;

    /**
     * Wraps the value in single quotes without escaping it, so a value holding a quote must go
     * through escapeQuotes first: quote(escapeQuotes("it's")) gives 'it''s'.
     */
    public static String quote(String name) {
        return "'" + name + "'";
    }

    /**
     * Doubles each single quote, which is how SQL writes a quote inside a literal, so "a'b'c"
     * becomes "a''b''c". Null is returned as null, and a lone apostrophe has no special meaning as
     * a regular expression.
     */
    public static String escapeQuotes(String str) {
        return str != null ?
                str.replaceAll("'", "''") : str;
    }

}
