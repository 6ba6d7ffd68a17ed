// Stand-in for the book content protection, which the first commit lacks (cipher paths unchanged, protection calls throw).
package com.taldaro.viewer.drm;

import android.content.Context;

/**
 * Registers an unpacked protected file with the content protection. Only called when the
 * drm_enabled resource is true; it is false here and this build carries no content protection.
 */
public final class DrmHelper {

    private DrmHelper() {
    }

    public static void prepareFile(Context context, String path) {
        throw new UnsupportedOperationException("no content protection in this build: " + path);
    }

    /**
     * Open/close/prepareCache/clearCache of a protected video: reached only when the video_drm or
     * drm_enabled resource is true; both are false here, and this build carries no protection.
     */
    public static void open(Context context, String path) {
        throw new UnsupportedOperationException("no content protection in this build: " + path);
    }

    public static void close(Context context, String path) {
        throw new UnsupportedOperationException("no content protection in this build: " + path);
    }

    public static void prepareCache(Context context, String path) {
        throw new UnsupportedOperationException("no content protection in this build: " + path);
    }

    public static void clearCache(Context context, String path) {
        throw new UnsupportedOperationException("no content protection in this build: " + path);
    }
}
