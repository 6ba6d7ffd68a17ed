package com.fenvezo.util;

import android.net.Uri;

/**
 * URL helpers for downloads.
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * The URL as it is requested: each path segment percent-encoded (for example names with spaces
     * or Korean letters), scheme, host and query kept. Encoded input is decoded first, so calling
     * this twice gives the same URL.
     */
    public static String toRequestUrl(String url) {
        Uri uri = Uri.parse(url);
        StringBuilder path = new StringBuilder();
        for (String segment : uri.getPathSegments()) {
            path.append('/').append(Uri.encode(segment));
        }
        String rawPath = uri.getEncodedPath();
        if (rawPath != null && rawPath.endsWith("/")) {
            path.append('/');
        }
        return uri.buildUpon().encodedPath(path.toString()).build().toString();
    }

    /** The last path segment of a URL or path, without query or fragment. */
    public static String getFileName(String path) {
        String name = path;
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
