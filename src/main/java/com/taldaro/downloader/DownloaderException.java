package com.taldaro.downloader;

/**
 * Reported when a book cannot be downloaded for lack of storage: the book, the bytes it had and the
 * bytes free on internal storage.
 */
public class DownloaderException extends Exception {
    public final String bookId;
    public final long size;
    public final long freeSpace;

    public DownloaderException(String bookId, long size, long freeSpace) {
        super("Not enough space to download " + bookId + ": size " + size + " bytes, free " + freeSpace + " bytes");
        this.bookId = bookId;
        this.size = size;
        this.freeSpace = freeSpace;
    }
}
