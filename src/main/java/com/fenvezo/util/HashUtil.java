package com.fenvezo.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Names for local copies of remote files: a path is stored under the MD5 hex digest of its remote
 * name, so the same name always maps to the same local path.
 */
public final class HashUtil {

    /** 32 hex digits, optionally followed by an extension. */
    private static final Pattern HASHED_NAME = Pattern.compile("[0-9a-f]{32}(\\.[^./]*)?");

    private HashUtil() {
    }

    /** The lower-case MD5 hex digest of the UTF-8 bytes of {@code value}. */
    public static String hash(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5.
            throw new IllegalStateException(e);
        }
    }

    /** Whether the last segment of {@code path} is a name made by {@link #hash}. */
    public static boolean isHashed(String path) {
        if (path == null) {
            return false;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return HASHED_NAME.matcher(name).matches();
    }

    /** The folder an archive unpacks into: the hash of its file name without the extension. */
    public static String toFolderName(String fileName) {
        return hash(stripExtension(fileName));
    }

    /**
     * {@code path} with its extension replaced by {@code extension} (which includes the dot), or
     * added when it has none.
     */
    public static String withExtension(String path, String extension) {
        return stripExtension(path) + extension;
    }

    private static String stripExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(0, dot) : path;
    }
}
