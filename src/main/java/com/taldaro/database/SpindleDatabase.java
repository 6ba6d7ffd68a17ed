/*
 * Base SQLiteOpenHelper for the store singletons. It defines the whole spindle.db schema and keeps
 * one static SQLiteDatabase handle that all subclasses share. It also provides insert, update,
 * upsert, delete, existence and page helpers that act on whatever table a subclass puts in
 * tableName. The book-scoped helpers pick a user-and-book clause from QueryClauses when
 * UserSession reports a signed-in user, and a book-only clause otherwise. The helpers print
 * database errors and return false, an empty list or nothing instead of throwing.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public abstract class SpindleDatabase extends SQLiteOpenHelper {
    protected static final String APP_NAME = "spindle";
    /**
     * Resolves to "spindle.db", the file that both constructors without a name argument open.
     */
    protected static final String DATABASE_NAME = APP_NAME + ".db";
    /**
     * When this number rises, the next getWritableDatabase call runs onUpgrade and so
     * createTables. If it falls below the stored version, the default onDowngrade of
     * SQLiteOpenHelper throws.
     */
    protected static final int DATABASE_VERSION = 55;
    /**
     * Subclasses set this in their constructors, and UserSession.getUserId reads it, so it must be
     * set before any helper that needs a user id runs.
     */
    public Context context;
    /** The context the Kotlin stores (com.fenvalio.database) keep. */
    protected Context appContext;
    /**
     * Each subclass assigns its own table here. Every shared helper (queryPages, deleteRows,
     * updateRow, insertRow, rowExists) runs against it, so the same helper call touches a
     * different table in each store.
     */
    public String tableName;
    /**
     * The handle is static, so all subclasses share whichever connection opened first, whatever
     * name or version their own constructor passed.
     */
    private static volatile SQLiteDatabase database = null;

    /**
     * Lets a caller choose the file name, cursor factory and version. getDb still stores its
     * result in the shared static handle.
     */
    public SpindleDatabase(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
    }

    public SpindleDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The handle is opened again if it was never opened or has been closed. A first open may run
     * onCreate or onUpgrade before this method returns.
     */
    public SQLiteDatabase getDb() {
        if (database == null || !database.isOpen()) {
            database = this.getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds every table from scratch on a new database file.
        createTables(db);
    }

    /**
     * Creates missing tables and columns when the schema version increases.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            createTables(db);
        }
    }

    /**
     * Must be paired with finishTransaction on the same thread, since both work on the shared
     * handle.
     */
    public void startTransaction() {
        getDb().beginTransaction();
    }

    /**
     * If successful is false, endTransaction rolls back every write since startTransaction. Inside
     * nested transactions, one unmarked inner level makes the outer one roll back too.
     */
    public void finishTransaction(boolean successful) {
        if (successful) {
            getDb().setTransactionSuccessful();
        }
        getDb().endTransaction();
    }

    /**
     * The first argument, true, makes the query DISTINCT, so a page stored in two matching rows
     * shows up once. There is no ORDER BY, so the list order is whatever the database returns. The
     * current table must have a page column.
     */
    protected List<Integer> queryPages(String selection) {
        List<Integer> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] columns = {"page"};
            cursor = getDb().query(true, tableName, columns, selection, null, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * No where arguments are bound, so selection must be complete SQL; a null selection makes
     * SQLiteDatabase.delete remove every row of the table.
     */
    protected void deleteRows(String selection) {
        try {
            getDb().delete(tableName, selection, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when at least one row changed. A selection that matches nothing gives
     * false, and no row is inserted.
     */
    protected boolean updateRow(String selection, ContentValues values) {
        boolean success = false;
        try {
            int row = getDb().update(tableName, values, selection, null);
            if(row > 0) {
                success = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return success;
    }

    protected boolean insertRow(ContentValues values) {
        boolean success = false;
        try {
            // SQLiteDatabase.insert returns -1 instead of throwing on errors such as a primary-key
            // conflict; otherwise it returns the new row id, which is never below 0.
            long row = getDb().insert(tableName, null, values);
            if(row > -1) {
                success = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * The insert uses only values, while the update is found through selection, so callers must
     * put the key columns in values for the insert path to create the row that the selection later
     * matches.
     */
    protected void upsertRow(String selection, ContentValues values) {
        if (rowExists(selection)) {
            updateRow(selection, values);
        } else {
            insertRow(values);
        }
    }

    /**
     * A null projection selects every column; only the row count matters here.
     */
    protected  boolean rowExists(String selection) {
        boolean hasRecord = false;
        Cursor cursor = null;
        try {
            cursor = getDb().query(tableName, null, selection, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                hasRecord = true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return hasRecord;
    }

    /**
     * Accepts null and already closed cursors, so finally blocks can call it even when the query
     * threw before a cursor was assigned.
     */
    public void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Deletes from this store's own tableName, keyed by book and page, scoped to the user when one
     * is signed in.
     */
    public void deletePage(String bookId, int page) {
        if (UserSession.isLoggedIn()) {
            deleteRows(QueryClauses.byUserBookPage(UserSession.getUserId(context), bookId, page));
        } else {
            deleteRows(QueryClauses.byBookPage(bookId, page));
        }
    }

    /**
     * Uses the same clause choice as deletePage, so a page seen here is the one deletePage would
     * remove.
     */
    public boolean hasPage(String bookId, int page) {
        if (UserSession.isLoggedIn()) {
            return rowExists(QueryClauses.byUserBookPage(UserSession.getUserId(context), bookId, page));
        } else {
            return rowExists(QueryClauses.byBookPage(bookId, page));
        }
    }


    /**
     * While signed in, only the current user's rows for the book are removed; while signed out,
     * the book-only clause is used.
     */
    public void deleteRecord(String bookId) {
        if (UserSession.isLoggedIn()) {
            deleteRows(QueryClauses.byUserBook(UserSession.getUserId(context), bookId));
        } else {
            deleteRows(QueryClauses.byBook(bookId));
        }
    }

    /**
     * LastPageStore relies on this check using the same clause choice as its own update and read.
     */
    public boolean hasRecord(String bookId) {
        if (UserSession.isLoggedIn()) {
            return rowExists(QueryClauses.byUserBook(UserSession.getUserId(context), bookId));
        } else {
            return rowExists(QueryClauses.byBook(bookId));
        }
    }

    /**
     * If the clause matches two rows that both hold page 5, the list holds 5 once, because
     * queryPages uses DISTINCT.
     */
    public List<Integer> getPageNumbers(String bookId) {
        if (UserSession.isLoggedIn()) {
            return queryPages(QueryClauses.byUserBook(UserSession.getUserId(context), bookId));
        } else {
            return queryPages(QueryClauses.byBook(bookId));
        }
    }

    /**
     * The primary keys set what insertRow rejects: lastpage and download allow one row per (uid,
     * bid); bookmarked and drawing allow one per page; notes one per note_id within a book;
     * statement one per timestamp; game_asset one per (type, id). CREATE TABLE IF NOT EXISTS lets
     * this method run again on an existing database from onUpgrade.
     */
    void createTables(SQLiteDatabase db) {
        // -- store book related file information
        db.execSQL(" CREATE TABLE IF NOT EXISTS download ( " +
                "	uid TEXT DEFAULT NULL, " +
                "	bid TEXT NOT NULL, " + // book's id.
                "   type INTEGER DEFAULT 0, " +
                "	status INTEGER NOT NULL DEFAULT 1, " +
                "	title TEXT NOT NULL DEFAULT 'No Title', " +
                "	author TEXT NOT NULL DEFAULT 'No Author', " +
                "	book_cover TEXT DEFAULT NULL, " +
                "	access_code TEXT DEFAULT NULL, " +
                "	isbn TEXT DEFAULT NULL, " +
                "	expired TEXT DEFAULT NULL, " +
                "	updated TEXT DEFAULT NULL, " +
                "	lastread INTEGER DEFAULT 0, " +
                "	version INTEGER DEFAULT -1, " +
                "	xml TEXT NOT NULL DEFAULT '', " +
                "   file_list TEXT NOT NULL DEFAULT '', " +
                "	storage	INTEGER NOT NULL DEFAULT 0, " +
                "	total_size	INTEGER NOT NULL DEFAULT 0, " +
                "	downloaded INTEGER NOT NULL DEFAULT 0, " +
                "	created INTEGER NOT NULL DEFAULT 0, " +
                "	modified INTEGER NOT NULL DEFAULT 0, " +
                "	from_code_generator INTEGER DEFAULT 0, " +
                "	PRIMARY KEY (uid,bid) " +
                " ) ");

        // -- store the last read page.
        db.execSQL(" CREATE TABLE IF NOT EXISTS lastpage ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	page INTEGER NOT NULL DEFAULT 0," +
                "	PRIMARY KEY (uid,bid) " +
                " ) ");

        // -- store bookmarked pages
        db.execSQL(" CREATE TABLE IF NOT EXISTS bookmarked ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	page INTEGER NOT NULL," +
                "    PRIMARY KEY (uid, bid, page) " +
                " ) ");

        // -- store saved drawing pages
        db.execSQL(" CREATE TABLE IF NOT EXISTS drawing ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	page INTEGER NOT NULL," +
                "    PRIMARY KEY (uid, bid, page) " +
                " ) ");

        // -- store attached notes in a page
        db.execSQL(" CREATE TABLE IF NOT EXISTS notes ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	page INTEGER NOT NULL, " +
                "	note_id INTEGER NOT NULL, " +
                "	pos_x INTEGER NOT NULL, " +
                "	pos_y INTEGER NOT NULL, " +
                "	size_w INTEGER, " +
                "	size_h INTEGER, " +
                "	note_type INTEGER NOT NULL, " +
                "	note_text TEXT, " +
                "	answer_note_id INTEGER NOT NULL DEFAULT 0, " +
                "	record_path TEXT, " +
                "	record_synced INTEGER NOT NULL DEFAULT 0," +
                "	note_color INTEGER," +
                "	style INTEGER NOT NULL DEFAULT 0," +
                "	plain_text TEXT," +
                "	flag INTEGER NOT NULL DEFAULT 0," +
                "    PRIMARY KEY (uid,bid, note_id) " +
                " ) ");

        // -- store answered questions.
        db.execSQL(" CREATE TABLE IF NOT EXISTS answered ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL DEFAULT '', " +
                "	page INTEGER NOT NULL DEFAULT 0, " +
                "	quiz_index INTEGER NOT NULL DEFAULT 0, " +
                "	quiz_answer TEXT NOT NULL DEFAULT '', " +
                "	quiz_result INTEGER NOT NULL DEFAULT 0, " +
                "   PRIMARY KEY (uid, bid, page, quiz_index) " +
                " ) ");

        // -- store statements
        db.execSQL(" CREATE TABLE IF NOT EXISTS statement ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL DEFAULT '', " +
                "	page INTEGER NOT NULL DEFAULT 0, " +
                "	timestamp INTEGER NOT NULL DEFAULT 0, " +
                "	verb TEXT NOT NULL DEFAULT '', " +
                "	product_id TEXT NOT NULL DEFAULT '', " +
                "	organization_id TEXT DEFAULT NULL, " +
                "   PRIMARY KEY (timestamp) " +
                " ) ");

        // -- store reading logs
        db.execSQL(" CREATE TABLE IF NOT EXISTS readinglog ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	api_type INTEGER DEFAULT 0, " +
                "	stage INTEGER DEFAULT 0, " +
                "	page INTEGER NOT NULL, " + // page number
                "	duration INTEGER NOT NULL DEFAULT 0, " +
                "	read_time TEXT NOT NULL, " +
                "	PRIMARY KEY (api_type, page, read_time) " +
                " ) ");

        // -- store games and their types
        db.execSQL(" CREATE TABLE IF NOT EXISTS games (" +
                "    bid TEXT NOT NULL DEFAULT '', " +
                "	type TEXT NOT NULL DEFAULT '', " +
                "	id TEXT NOT NULL DEFAULT '', " +
                "	version INTEGER NOT NULL DEFAULT 1," +
                "    PRIMARY KEY (bid,type,id) " +
                " ) ");

        // -- store exercise state per user.
        db.execSQL(" CREATE TABLE IF NOT EXISTS gradebook ( " +
                "	uid TEXT NOT NULL DEFAULT '', " +
                "	exercise_id TEXT NOT NULL DEFAULT '', " +
                "	exercise_state INTEGER NOT NULL DEFAULT 0, " +
                "	exercise_submitted INTEGER NOT NULL DEFAULT 0, " +
                "	exercise_revealed INTEGER NOT NULL DEFAULT 0, " +
                "	PRIMARY KEY (uid, exercise_id) " +
                " ) ");

        // -- store gradebook statements.
        db.execSQL(" CREATE TABLE IF NOT EXISTS gradebook_statement ( " +
                "	uid TEXT NOT NULL DEFAULT '', " +
                "	timestamp INTEGER NOT NULL DEFAULT 0, " +
                "	statement_type INTEGER NOT NULL DEFAULT 0, " +
                "   product_id TEXT NOT NULL DEFAULT '', " +
                "	exercise_id TEXT NOT NULL DEFAULT '', " +
                "	exercise_score INTEGER NOT NULL DEFAULT 0, " +
                "	exercise_revealed INTEGER NOT NULL DEFAULT 0, " +
                "	organization_id TEXT DEFAULT NULL, " +
                "	assignment_id TEXT DEFAULT NULL, " +
                "	answers TEXT DEFAULT NULL, " +
                "	PRIMARY KEY (uid, timestamp, exercise_id) " +
                " ) ");

        // -- store game assets
        db.execSQL(" CREATE TABLE IF NOT EXISTS game_asset (" +
                "    game_asset_type TEXT NOT NULL DEFAULT '', " +
                "	game_asset_id TEXT NOT NULL DEFAULT '', " +
                "	game_asset_version INTEGER NOT NULL DEFAULT 0, " +
                "	game_dependencies TEXT," +
                "    PRIMARY KEY (game_asset_type,game_asset_id) " +
                " ) ");

        // -- store study history
        db.execSQL(" CREATE TABLE IF NOT EXISTS study_history ( " +
                "	uid TEXT DEFAULT NULL, " +
                "   bid TEXT NOT NULL, " + // book's id.
                "	action INTEGER DEFAULT 0, " +
                "	stage INTEGER DEFAULT 0, " +
                "	complete INTEGER DEFAULT 0, " +
                "	duration INTEGER NOT NULL DEFAULT 0, " +
                "	read_time TEXT NOT NULL, " +
                "	PRIMARY KEY (action, stage, read_time) " +
                " ) ");

        // These calls add columns that tables built under older schema versions lack. A column
        // added this way gets only the type and default written here, so notes.style, for example,
        // comes without the NOT NULL that the CREATE statement gives it.
        SchemaMigrations.addColumn(db, "download", "type", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "download", "book_cover", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "download", "access_code", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "download", "isbn", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "download", "expired", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "download", "updated", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "download", "storage", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "download", "from_code_generator", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "download", "lastread", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "download", "version", "INTEGER DEFAULT -1");
        SchemaMigrations.addColumn(db, "notes", "record_synced", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "notes", "answer_note_id", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "notes", "style", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "notes", "plain_text", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "notes", "flag", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "readinglog", "stage", "INTEGER DEFAULT 0");
        SchemaMigrations.addColumn(db, "readinglog", "api_type", "INTEGER DEFAULT 0");
        // Existing rows in these tables get a NULL uid when the column is added, the same value
        // that signed-out writes store.
        SchemaMigrations.addColumn(db, "download", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "lastpage", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "bookmarked", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "drawing", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "notes", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "answered", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "readinglog", "uid", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "statement", "product_id", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "statement", "organization_id", "TEXT DEFAULT NULL");
        SchemaMigrations.addColumn(db, "gradebook_statement", "answers", "TEXT DEFAULT NULL");
    }

    /**
     * Unlike deleteRecord, this branch ignores the signed-in state, and only the selection decides
     * which rows go.
     */
    public void deleteBookRecords(String bookId, boolean isCompleted) {
        if (isCompleted) {
            // removes the book's rows regardless of the signed-in user
            deleteRows(QueryClauses.byBook(bookId));
        } else {
            // Here deleteRecord limits the delete to the current user's rows when someone is
            // signed in.
            deleteRecord(bookId);
        }
    }

    /**
     * Drops the same thirteen tables that createTables builds, so createTables has to run
     * afterwards before any store can read or write again.
     */
    void dropTables(SQLiteDatabase db) {
        db.execSQL(" DROP TABLE IF EXISTS download ");
        db.execSQL(" DROP TABLE IF EXISTS bookmarked ");
        db.execSQL(" DROP TABLE IF EXISTS drawing ");
        db.execSQL(" DROP TABLE IF EXISTS lastpage ");
        db.execSQL(" DROP TABLE IF EXISTS notes ");
        db.execSQL(" DROP TABLE IF EXISTS answered ");
        db.execSQL(" DROP TABLE IF EXISTS statement ");
        db.execSQL(" DROP TABLE IF EXISTS readinglog ");
        db.execSQL(" DROP TABLE IF EXISTS games ");
        db.execSQL(" DROP TABLE IF EXISTS game_asset ");
        db.execSQL(" DROP TABLE IF EXISTS gradebook ");
        db.execSQL(" DROP TABLE IF EXISTS gradebook_statement ");
        db.execSQL(" DROP TABLE IF EXISTS study_history ");
    }
}
