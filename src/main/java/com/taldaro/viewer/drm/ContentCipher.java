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
}
