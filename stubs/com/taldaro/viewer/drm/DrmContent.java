// Stand-in for the book content protection, which the first commit lacks (cipher paths unchanged, protection calls throw).
package com.taldaro.viewer.drm;

/**
 * Decryption of a book's content.xml and search.xml, written from its callers (BookContentCache,
 * SearchIndex). Books here come from the local server unencrypted (DrmStreams.isEncrypted), so the
 * callers parse the file directly; the decrypt methods are reached only for an encrypted file, and
 * this build carries no content cipher.
 */
public final class DrmContent {

    private DrmContent() {
    }

    public static boolean isEncrypted(String path) {
        return DrmStreams.isEncrypted(path);
    }

    public static byte[] decryptContent(String bookId, String path) {
        throw new UnsupportedOperationException("no content cipher in this build: " + path);
    }

    public static byte[] decryptBytes(String packagePath, String path) {
        throw new UnsupportedOperationException("no content cipher in this build: " + path);
    }
}
