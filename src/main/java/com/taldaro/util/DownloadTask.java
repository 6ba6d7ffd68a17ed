/*
 * Copies or unpacks one source file into a destination folder on a new thread and hands the
 * outcome to a callback on the main thread. execute starts the work; run checks the source, makes
 * the folder, and either streams the file in under its own name or unpacks its zip entries through
 * unpack, both reading through copy. On an IOException the whole destination folder is removed, so
 * isDownloaded then reports it as not downloaded.
 */
package com.taldaro.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Brings a content package of the book (a widget or scorm archive in the book's resource folder)
 * into its own folder on a background thread, unpacking it when asked, and reports the outcome on
 * the main thread.
 */
public class DownloadTask {

    public interface Callback {
        void onFinished(boolean result, String destPath);
    }

    /**
     * Chunk size in bytes for each read in copy.
     */
    private static final int BUFFER_SIZE = 8192;

    private final Context context;
    private final String srcPath;
    private final String destPath;
    private final boolean unzip;
    private final Callback callback;

    public DownloadTask(Context context, String srcPath, String destPath, boolean unzip, Callback callback) {
        this.context = context;
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.unzip = unzip;
        this.callback = callback;
    }

    /** A destination folder that exists and holds at least one file has been brought in before. */
    public static boolean isDownloaded(String path) {
        // A null path counts as not downloaded.
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        String[] children = dir.list();
        // list() gives null when the path is no directory or cannot be read; an existing but empty
        // folder also counts as not downloaded.
        return dir.isDirectory() && children != null && children.length > 0;
    }

    public void execute() {
        // Bound to the main looper before the worker starts, so the callback runs on the main
        // thread whichever thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final boolean result = run();
            handler.post(() -> {
                // With no callback the result is simply dropped.
                if (callback != null) {
                    callback.onFinished(result, destPath);
                }
            });
        }, "DownloadTask").start();
    }

    private boolean run() {
        File src = new File(srcPath);
        File dest = new File(destPath);
        // Fails without writing anything when the source is not a regular file, or when the folder
        // is missing and cannot be made.
        if (!src.isFile() || (!dest.isDirectory() && !dest.mkdirs())) {
            return false;
        }
        try {
            if (unzip) {
                unpack(src, dest);
            } else {
                try (InputStream in = new BufferedInputStream(new FileInputStream(src));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dest, src.getName())))) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            // Removes the whole destination tree, including files that were there before this run.
            deleteTree(dest);
            return false;
        }
    }

    private static void unpack(File zip, File dest) throws IOException {
        // The trailing separator makes a sibling sharing the prefix fail the check: with dest
        // /a/book, an entry resolving to /a/book2/x does not start with "/a/book/".
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                // Entries may not leave the destination folder.
                if (!out.getCanonicalPath().startsWith(root)) {
                    // The exception reaches run, which then deletes what was already unpacked.
                    throw new IOException("Bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Parent folders are made here because a file entry may come before, or
                    // without, an entry for its folder.
                    File parent = out.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        // copy stops at the end of the current entry, since ZipInputStream returns
                        // -1 there rather than at the end of the archive.
                        copy(in, os);
                    }
                }
                // Skips any unread data of the entry before moving to the next.
                in.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        // Only the bytes actually read are written, so a short last chunk copies nothing extra.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Children go first because File.delete fails on a folder that is not empty; failures to
     * delete are ignored.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
