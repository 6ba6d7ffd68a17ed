// Stand-in for the book content protection, which the first commit lacks (cipher paths unchanged, protection calls throw).
package com.taldaro.viewer.drm;

/**
 * Where unpacked book entries are stored. An encrypted entry would be stored under its cipher path;
 * books here are not encrypted (DrmStreams.isEncrypted), so an entry keeps its own path, which is
 * where the viewer reads it (book dir + "info/content.xml", "img/...", "thumbnail/...").
 */
public final class ContentCipher {

    private ContentCipher() {
    }

    public static String getCipherPath(String path) {
        return path;
    }

    /**
     * Sets up the file-name cipher for the given key index. Books here are unencrypted and their
     * entries keep their plain names, so there is no cipher state to set up.
     */
    public static void init(int keyIndex) {
    }

    /** The path where the plain entry named by path is read: the path itself (see class comment). */
    public static String decrypt(String path) {
        return getCipherPath(path);
    }

    /** The on-disk name of a book resource: entries keep their own names in this build. */
    public static String encodeFileName(String name) {
        return name;
    }

    /** Bytes of protection header in front of a page image: unencrypted pages carry none. */
    public static int getHeaderLength() {
        return 0;
    }
}
