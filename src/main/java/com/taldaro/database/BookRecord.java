package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenvezo.util.QueueSerializer;

import java.util.LinkedList;
import java.util.Queue;

/**
 * One book download: a row of the download table plus the transfer state DownloadTask keeps
 * while it runs (files still to fetch, notification id, where the files go).
 */
public class BookRecord {
    public String userId;
    public String bookId;
    public int type;
    public int status;
    public String title;
    public String author;
    public String isbn;
    public String coverImage;
    public int version = -1;
    /** Download URL of the book (the download row's xml column). */
    public String url;
    /** Files still to download, in order; stored in file_list. */
    public Queue<String> pendingFiles = new LinkedList<>();
    public long totalSize;
    public long downloadedSize;
    /** 0 internal, 1 external storage. */
    public int storage;
    public long created;
    public long modified;
    public String expired;
    public String updated;
    public long lastRead;
    public String accessCode;
    public boolean fromCodeGenerator;

    /** Root directory the files go to, a BookStoragePaths.ROOT_TYPE_* value (2 = ROOT_TYPE_FILES). */
    public int rootType = 2;
    public String bookDir;
    public String fileUrl;
    /** The book's archive; it is unpacked into the book directory once every file is in. */
    public String archivePath;
    public String location;
    public boolean unpackRequired = true;
    public boolean autoStart;
    public int notificationId;
    public int bookGroup;

    public BookRecord() {
    }

    public BookRecord(Cursor cursor) {
        userId = getString(cursor, UID);
        bookId = getString(cursor, BID);
        type = getInt(cursor, TYPE);
        status = getInt(cursor, STATUS);
        title = getString(cursor, TITLE);
        author = getString(cursor, AUTHOR);
        isbn = getString(cursor, ISBN);
        coverImage = getString(cursor, BOOK_COVER);
        version = getInt(cursor, VERSION);
        url = getString(cursor, XML);
        String files = getString(cursor, FILE_LIST);
        pendingFiles = files == null ? new LinkedList<>() : QueueSerializer.deserialize(files);
        totalSize = getLong(cursor, TOTAL_SIZE);
        downloadedSize = getLong(cursor, DOWNLOADED);
        storage = getInt(cursor, STORAGE);
        created = getLong(cursor, CREATED);
        modified = getLong(cursor, MODIFIED);
        expired = getString(cursor, EXPIRED);
        updated = getString(cursor, UPDATED);
        lastRead = getLong(cursor, LASTREAD);
        accessCode = getString(cursor, ACCESS_CODE);
        fromCodeGenerator = getInt(cursor, FROM_CODE_GENERATOR) != 0;
        archivePath = url;
        fileUrl = url;
        // The download unpacks the book under its root folder in a folder named by the book id.
        bookDir = bookId;
        notificationId = bookId != null ? bookId.hashCode() : 0;
    }

    /**
     * The columns of the download row. uid is set by DownloadStore from the session.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(BID, bookId);
        values.put(TYPE, type);
        values.put(STATUS, status);
        values.put(TITLE, title != null ? title : "No Title");
        values.put(AUTHOR, author != null ? author : "No Author");
        values.put(ISBN, isbn);
        values.put(BOOK_COVER, coverImage);
        values.put(VERSION, version);
        values.put(XML, url != null ? url : (archivePath != null ? archivePath : ""));
        values.put(FILE_LIST, pendingFiles != null ? QueueSerializer.serialize(pendingFiles) : "");
        values.put(TOTAL_SIZE, totalSize);
        values.put(DOWNLOADED, downloadedSize);
        values.put(STORAGE, storage);
        long now = System.currentTimeMillis();
        values.put(CREATED, created > 0 ? created : now);
        values.put(MODIFIED, now);
        values.put(EXPIRED, expired);
        values.put(UPDATED, updated);
        values.put(LASTREAD, lastRead);
        values.put(ACCESS_CODE, accessCode);
        values.put(FROM_CODE_GENERATOR, fromCodeGenerator ? 1 : 0);
        return values;
    }

    private static int index(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    private static String getString(Cursor cursor, String column) {
        int i = index(cursor, column);
        return i < 0 || cursor.isNull(i) ? null : cursor.getString(i);
    }

    private static int getInt(Cursor cursor, String column) {
        int i = index(cursor, column);
        return i < 0 ? 0 : cursor.getInt(i);
    }

    private static long getLong(Cursor cursor, String column) {
        int i = index(cursor, column);
        return i < 0 ? 0 : cursor.getLong(i);
    }
}
