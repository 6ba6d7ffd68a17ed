// Stand-in for the book content protection, which the first commit lacks (cipher paths unchanged, protection calls throw).
package com.taldaro.viewer.drm;

import java.io.OutputStream;

/**
 * Content protection while a book is unpacked (ZipExtractor). Books here come from the local
 * server unencrypted, and this build carries no content cipher: no entry is written encrypted.
 */
public final class DrmStreams {

    private DrmStreams() {
    }

    /** Whether the entry written to path goes through the content cipher: never in this build. */
    public static boolean isEncrypted(String path) {
        return false;
    }

    /**
     * Would route the stream through the content cipher. Not reached, as isEncrypted is false for
     * every path; there is no cipher to apply.
     */
    public static void applyCipher(OutputStream output) {
        throw new UnsupportedOperationException("no content cipher in this build");
    }
}
