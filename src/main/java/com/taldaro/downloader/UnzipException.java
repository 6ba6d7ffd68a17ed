package com.taldaro.downloader;

/**
 * Reported when an archive is not unpacked for lack of storage: the bytes free on internal storage.
 */
public class UnzipException extends Exception {
    public final long freeSpace;

    public UnzipException(long freeSpace) {
        super("Not enough space to unpack the archive: free " + freeSpace + " bytes");
        this.freeSpace = freeSpace;
    }
}
