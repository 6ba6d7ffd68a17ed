/*
 * Keeps download rows per book in the download table, holding status, sizes, the remaining file
 * list and timestamps, through one shared instance. The private cursor loops differ only in
 * whether the query is distinct, how it is ordered, and whether they collect a list, a single
 * record or a map keyed by book id. Public reads scope by the logged-in user where they choose to.
 * The progress, status and downloaded-size writes match on book id alone.
 */
package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import com.fenvezo.util.QueueSerializer;
import com.taldaro.downloader.DownloadStatus;

import session.UserSession;

public class DownloadStore extends BaseStore {

    /**
     * Sort choices understood by sortOrder; any other value falls back to title order.
     */
    public static final int SORT_CREATED = 0;
    public static final int SORT_TITLE = 1;
    public static final int SORT_LAST_READ = 2;

    private static volatile DownloadStore INSTANCE;

    private DownloadStore(Context context) {
        super(context);
        this.context = context;
        tableName = DOWNLOAD;
    }

    public static DownloadStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadStore(context);
                }
            }
        }
        return INSTANCE;
    }

    private List<BookRecord> queryDownloads(String selection) {
        List<BookRecord> downloads = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Distinct and unsorted; a RuntimeException is logged, and the rows read before it are
            // returned.
            cursor = getDb().query(true, DOWNLOAD, downloadColumns(),
                    selection, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                downloads.add(new BookRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return downloads;
    }

    private List<String> queryBookIds(String selection) {
        List<String> bookIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the book id column is read and the query is distinct, so a book with several
            // rows appears once.
            cursor = getDb().query(true, DOWNLOAD, new String[] { BID },
                    selection, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                bookIds.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return bookIds;
    }

    // Returns the last matching row, or null if none could be read
    private BookRecord queryDownload(String selection) {
        BookRecord download = null;
        Cursor cursor = null;
        try {
            cursor = getDb().query(DOWNLOAD, downloadColumns(),
                    selection, null, null, null, null);
            // No ORDER BY is given, so when several rows match, which one is read last is not
            // fixed.
            while (cursor != null && cursor.moveToNext()) {
                download = new BookRecord(cursor);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return download;
    }

    private List<BookRecord> queryDownloadsWhere(String selection) {
        List<BookRecord> downloads = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Unlike queryDownloads, this query is not distinct, so identical rows come back as
            // separate records.
            cursor = getDb().query(DOWNLOAD, downloadColumns(),
                    selection, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                downloads.add(new BookRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return downloads;
    }

    private List<BookRecord> queryDownloadsSorted(String selection, String orderField) {
        List<BookRecord> downloads = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDb().query(true, DOWNLOAD, downloadColumns(),
                    selection, null, null, null, orderField, null);
            while (cursor != null && cursor.moveToNext()) {
                downloads.add(new BookRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return downloads;
    }

    /**
     * Every full-record query reads exactly these columns, so a column left out here is absent
     * from the cursor that BookRecord is built from.
     */
    private String[] downloadColumns() {
        return new String[] {
                TYPE, UID, BID, STATUS, TITLE, AUTHOR,
                ISBN, BOOK_COVER, VERSION, XML, FILE_LIST, TOTAL_SIZE, DOWNLOADED, STORAGE,
                CREATED, MODIFIED, EXPIRED, UPDATED, LASTREAD, ACCESS_CODE, FROM_CODE_GENERATOR
        };
    }

    public void updateLastRead(String bookId) {
        ContentValues values = new ContentValues();
        // Stamps the current time in milliseconds on the user's row when logged in, or on the rows
        // matched by book alone otherwise.
        String whereClause = UserSession.isLoggedIn() ?
                QueryClauses.byUserAndBook(UserSession.getUserId(context), bookId) : QueryClauses.byBook(bookId);
        values.put(LASTREAD, System.currentTimeMillis());
        updateRow(whereClause, values);
    }

    public void updateProgress(String bookId, Queue<String> remainingFiles, long downloadedSize) {
        ContentValues values = new ContentValues();
        values.put(MODIFIED, System.currentTimeMillis());
        // The queue of files still to fetch is stored serialized in a single column, and the
        // update matches on book id whatever user is logged in.
        values.put(FILE_LIST, QueueSerializer.serialize(remainingFiles));
        values.put(DOWNLOADED, downloadedSize);
        updateRow(QueryClauses.byBook(bookId), values);
    }

    public boolean updateStatus(String bookId, int newStatus) {
        ContentValues values = new ContentValues();
        values.put(STATUS, newStatus);
        values.put(MODIFIED, System.currentTimeMillis());
        // Returns the inherited update result.
        return updateRow(QueryClauses.byBook(bookId), values);
    }

    public BookRecord findDownload(String bookId) {
        return queryDownload(QueryClauses.byBook(bookId));
    }

    public List<BookRecord> getDownloads(String bookId) {
        return queryDownloadsWhere(QueryClauses.byBook(bookId));
    }

    public int getStatus(String bookId) {
        BookRecord record = queryDownload(QueryClauses.byBook(bookId));
        // 7 is reported when the book has no download row
        return record != null ? record.status : DownloadStatus.STATUS_DOWNLOAD;
    }

    public void saveDownload(BookRecord record) {
        // Skips the insert when isDownloaded finds a row, so a second save for the same book and
        // user is ignored.
        if (!isDownloaded(UserSession.getUserId(context), record.bookId)) {
            ContentValues values = record.toContentValues();
            if (UserSession.isLoggedIn()) {
                values.put(UID, UserSession.getUserId(context));
            } else {
                // Logged out, the uid column is set to an empty string rather than left unset as
                // the other stores leave it.
                values.put(UID, "");
            }
            insertRow(values);
        }
    }

    public boolean hasDownload(String bookId) {
        // Matches any user's row for the book.
        return rowExists(QueryClauses.byBook(bookId));
    }

    public List<BookRecord> getAllDownloads() {
        // Returns rows for all users, with the newest created first.
        return queryDownloadsSorted(null, sortOrder(SORT_CREATED));
    }

    public boolean isDownloaded(String userId, String bookId) {
        // The userId argument is used only when logged in; logged out, the check matches on book
        // id alone.
        if (UserSession.isLoggedIn()) {
            return rowExists(QueryClauses.byUserAndBook(userId, bookId));
        } else {
            return rowExists(QueryClauses.byBook(bookId));
        }
    }

    public Map<String, BookRecord> getDownloadMap() {
        if (UserSession.isLoggedIn()) {
            return queryDownloadMap(QueryClauses.byUser(UserSession.getUserId(context)));
        } else {
            return queryDownloadMap(null);
        }
    }

    public Map<String, BookRecord> queryDownloadMap(String selection) {
        // Keyed by book id, so when several rows share a book, the last one read replaces the
        // others in the map.
        Map<String, BookRecord> dlMap = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = getDb().query(true, DOWNLOAD, downloadColumns(),
                    selection, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                BookRecord download = new BookRecord(cursor);
                dlMap.put(download.bookId, download);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return dlMap;
    }

    public List<String> getBookIds() {
        if (UserSession.isLoggedIn()) {
            return queryBookIds(QueryClauses.byUser(UserSession.getUserId(context)));
        } else {
            return queryBookIds(null);
        }
    }

    /**
     * The result is used as a raw ORDER BY clause: sortOrder(SORT_LAST_READ) gives "lastread
     * DESC", while sortOrder(SORT_TITLE) and sortOrder(5) both give "title ASC".
     */
    public static String sortOrder(int sortBy) {
        switch (sortBy) {
            case SORT_CREATED:
                return CREATED + " DESC";
            case SORT_LAST_READ:
                return LASTREAD + " DESC";
            default:
                return TITLE + " ASC";
        }
    }

    public List<BookRecord> getDownloadsSorted(int sortBy) {
        if (UserSession.isLoggedIn()) {
            return queryDownloadsSorted(
                    QueryClauses.byUser(UserSession.getUserId(context)), sortOrder(sortBy));
        } else {
            return queryDownloadsSorted(null, sortOrder(sortBy));
        }
    }

    public BookRecord findUserDownload(String bookId) {
        if (UserSession.isLoggedIn()) {
            return queryDownload(QueryClauses.byUserAndBook(UserSession.getUserId(context), bookId));
        } else {
            return queryDownload(QueryClauses.byBook(bookId));
        }
    }

    /**
     * Uses the distinct query, so identical rows for the status collapse into one record.
     */
    public List<BookRecord> getDownloadsByStatus(int status) {
        if (UserSession.isLoggedIn()) {
            return queryDownloads(
                    QueryClauses.byUserStatus(UserSession.getUserId(context), status));
        } else {
            return queryDownloads(QueryClauses.byStatus(status));
        }
    }

    public void updateDownloaded(String bookId, long downloaded) {
        ContentValues values = new ContentValues();
        // Also refreshes the modified time, as updateProgress and updateStatus do, and matches on
        // book id alone.
        values.put(MODIFIED, System.currentTimeMillis());
        values.put(DOWNLOADED, downloaded);
        updateRow(QueryClauses.byBook(bookId), values);
    }

}
