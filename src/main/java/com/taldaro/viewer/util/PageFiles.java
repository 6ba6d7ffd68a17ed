/*
 * Builds file path strings for page images, previews and audio recordings. Each method starts from
 * a ViewerConfig directory. When UserSession reports a user id, it adds that id and an underscore.
 * It then appends a name and an extension. The same page therefore maps to different files for
 * different users. Only strings are built; no file is read or created.
 */
package com.taldaro.viewer.util;

import android.content.Context;

import session.UserSession;
import com.taldaro.viewer.ViewerConfig;

public class PageFiles {
    public static final String MP3_EXTENSION = ".mp3";
    public static final String M4A_EXTENSION = ".m4a";

    public static String getPagePngPath(Context context, int page) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getPagesDir());
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        // Example: page 7 with user id u gives pagesDir + "u_7.png", or pagesDir + "7.png" when no
        // user id is set.
        builder.append(page).append(".png");
        return builder.toString();
    }

    public static String getBookPagePngPath(Context context, String fileName, int page) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getBookPagesDir(fileName));
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        builder.append(page).append(".png");
        return builder.toString();
    }

    public static String getPreviewPngPath(Context context, int page) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getPagesDir());
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        builder.append("preview_").append(page).append(".png");
        return builder.toString();
    }

    /**
     * fileName becomes the stem with ".m4a" appended, so a name that already ends in ".m4a" yields
     * ".m4a.m4a".
     */
    public static String getNarrationPath(Context context, String fileName) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getRecordingsDir());
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        builder.append(fileName).append(M4A_EXTENSION);
        return builder.toString();
    }

    /**
     * The path is stamped with the current wall-clock millis, so two calls give the same path only
     * if they fall in the same millisecond.
     */
    public static String getRecordingPath(Context context, int page) {
        return getPageRecordingPath(context, page, System.currentTimeMillis());
    }

    public static String getPageRecordingPath(Context context, int page, long timestamp) {
        return buildPageRecordingPath(context, page, timestamp, M4A_EXTENSION);
    }

    /**
     * Example: page 3, timestamp 1000 and ".m4a" give recordingsDir + "page_3_1000.m4a". When a
     * user id is set, "id_" comes before "page_".
     */
    public static String buildPageRecordingPath(Context context, int page, long timestamp, String extension) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getRecordingsDir());
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        builder.append("page_").append(page).append("_").append(timestamp).append(extension);
        return builder.toString();
    }

    /**
     * Same naming as buildPageRecordingPath, but rooted in the per-book recordings directory and
     * fixed to ".m4a".
     */
    public static String getBookPageRecordingPath(Context context, String fileName, int page, long timestamp) {
        StringBuilder builder = new StringBuilder(ViewerConfig.getBookRecordingsDir(fileName));
        if (UserSession.hasUserId()) {
            builder.append(UserSession.getUserId(context)).append("_");
        }
        builder.append("page_").append(page).append("_").append(timestamp).append(M4A_EXTENSION);
        return builder.toString();
    }
}
