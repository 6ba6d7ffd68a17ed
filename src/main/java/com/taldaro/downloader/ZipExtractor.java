/*
 * Unpacks a zip archive into a destination directory and deletes the archive once every entry is
 * written. extract first requires the archive's partition to have more than twice the archive's
 * length free. It then tries random-access extraction through ZipFile and falls back to sequential
 * ZipInputStream reading if that fails. Both paths check that each entry stays inside destDir,
 * create its parent folders, replace any existing file and copy the data in 32 KiB chunks. When
 * space is short, an error is reported and an UnzipStatusEvent is posted from the main thread.
 */
package com.taldaro.downloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvezo.util.HashUtil;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.drm.ContentCipher;
import com.taldaro.viewer.drm.DrmHelper;
import com.taldaro.viewer.drm.DrmStreams;
import com.taldaro.orc.R;
import app.coreutils.FileOps;
import event.download.model.UnzipStatusEvent;
import reporting.ErrorReporter;
import util.StorageUtil;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    private static final int BUFFER_SIZE = 32768;

    /**
     * MODE_CDN sends output to the cipher path and enables the output cipher; any other value,
     * MODE_ARCHIVE included, writes to the plain path.
     */
    public static final int MODE_CDN = 1;
    public static final int MODE_ARCHIVE = 2;

    private String destDir;
    private String zipPath;
    private Context context;
    private int mode;

    /**
     * Bound to the main looper, so the low-space event is posted on the main thread even when
     * extract runs elsewhere. The message contents are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message message) {
            EventBusHolder.post(new UnzipStatusEvent(2));
        }
    };

    public ZipExtractor(Context context, String zipPath, String destDir, int mode) {
        this.context = context;
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.mode = mode;
    }

    private Exception createError() {
        return new UnzipException(StorageUtil.getInternalFreeSpace());
    }

    private void wrapIfEncrypted(String path, BufferedOutputStream output) {
        if (DrmStreams.isEncrypted(path) && isCdnMode()) {
            DrmStreams.applyCipher(output);
        }
    }

    /**
     * Runs only when the drm_enabled resource is true and HashUtil.isHashed accepts the entry
     * path.
     */
    private void prepareDrmFile(File file, String name) {
        if (this.context.getResources().getBoolean(R.bool.drm_enabled) && HashUtil.isHashed(name)) {
            DrmHelper.prepareFile(this.context, file.getAbsolutePath());
        }
    }

    /**
     * Maps an entry name to its folder under destDir: "a/b/c.txt" with destDir "/x" gives
     * "/x/a/b". A name without a slash returns null, meaning the entry sits directly in destDir.
     */
    private String getParentDir(String name) {
        int lastIndexOfSlash = name.lastIndexOf("/");
        String folderName;
        String parentPath = null;

        if (lastIndexOfSlash != -1) {
            folderName = name.substring(0, lastIndexOfSlash);
            parentPath = String.format("%s/%s", this.destDir, folderName);
        }

        return parentPath;
    }

    /**
     * Removes any earlier file at the target so the copy starts from an empty file. In CDN mode
     * the target is ContentCipher's path for the name, not the name itself.
     */
    private File prepareFile(String path) {
        File file = new File(isCdnMode() ? ContentCipher.getCipherPath(path) : path);

        if (file.exists()) {
            file.delete();
        }

        return file;
    }

    /**
     * Compares the free space of the partition holding the archive with twice the archive's
     * length: a 50 MB zip needs more than 100 MB free. A missing archive counts as not enough
     * space.
     */
    private static boolean hasEnoughSpace(String filePath) {
        File file = new File(filePath);
        return file.exists() && ((file.getFreeSpace() > file.length() * 2f));
    }

    private boolean isCdnMode() {
        return (this.mode == MODE_CDN);
    }

    /**
     * Canonical paths resolve ".." and links, so an entry such as "../x" lands outside destDir and
     * throws. The separator-terminated prefix stops a sibling such as "/data/book2" from matching
     * the base "/data/book", while the base itself is allowed. The exception aborts the current
     * extraction method.
     */
    private void ensureInsideDestDir(ZipEntry entry) throws IOException {
        String basePath = new File(this.destDir).getCanonicalPath();
        String targetPath = new File(this.destDir, entry.getName()).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;

        if (! targetPath.equals(basePath) && ! targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
        }
    }

    private String resolveEntryPath(ZipEntry entry) {
        String entryName = entry.getName();
        String fileName = String.format("%s/%s", this.destDir, entryName);

        String parentPath = this.getParentDir(entryName);
        if (parentPath != null) {
            FileOps.ensureDirectoryPath(parentPath);
        }

        return fileName;
    }

    /**
     * Returns true only if every entry was written. An IOException from any entry, including the
     * destDir check, leaves earlier files on disk and returns false, so extract then tries the
     * stream path.
     */
    private boolean extractWithZipFile(String zipPath) {

        boolean success = false;
        ZipFile zipFile = null;

        try {

                zipFile = new ZipFile(zipPath);
                Enumeration entries = zipFile.entries();

                while ((entries != null) && entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    ensureInsideDestDir(entry);
                    String fileName = resolveEntryPath(entry);

                    if (entry.isDirectory()) {
                        FileOps.ensureDirectoryPath(fileName);
                    } else {
                        writeZipFileEntry(fileName, zipFile, entry);
                    }
                }

                success = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(zipFile);
        }

        return success;
    }

    /**
     * Reads entries in stream order instead of through the archive's central directory. Any
     * IOException returns false, and closeQuietly in finally closes the stream on that early exit.
     */
    private boolean extractWithZipStream(String zipPath) {

        boolean success = false;
        ZipInputStream zipStream = null;

        try {

                zipStream = new ZipInputStream(new FileInputStream(zipPath));
                ZipEntry entry = zipStream.getNextEntry();

                while (entry != null) {
                    ensureInsideDestDir(entry);
                    String fileName = resolveEntryPath(entry);

                    if (entry.isDirectory()) {
                        FileOps.ensureDirectoryPath(fileName);

                    } else {
                        writeStreamEntry(zipStream, fileName);
                    }

                    zipStream.closeEntry();

                    entry = zipStream.getNextEntry();
                }

                zipStream.closeEntry();
                zipStream.close();

                success = true;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(zipStream);
        }

        return success;
    }

    private void writeZipFileEntry(String fileName, ZipFile zipFile, ZipEntry entry) throws IOException {
        File file = prepareFile(fileName);

        BufferedInputStream zipInputStream = new BufferedInputStream(zipFile.getInputStream(entry));
        BufferedOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));

            byte[] buffer = new byte[BUFFER_SIZE];
            int len = 0;

            this.wrapIfEncrypted(fileName, fileOutputStream);

            while ((len = zipInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }

            // In this path DRM preparation runs only in CDN mode, whereas writeStreamEntry calls
            // prepareDrmFile in every mode.
            if (MODE_CDN == this.mode) {
                this.prepareDrmFile(file, fileName);
            }

            fileOutputStream.flush();
            fileOutputStream.close();
            zipInputStream.close();
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(zipInputStream);
        }
    }

    /**
     * Copies the current entry from the shared stream without closing that stream, since closing
     * it would end the whole archive read. The caller closes the entry.
     */
    private void writeStreamEntry(ZipInputStream zipStream, String fileName) throws IOException {
        File file = prepareFile(fileName);
        BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(file));
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;

            this.wrapIfEncrypted(fileName, fileOutputStream);

            while ((len = zipStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }

            this.prepareDrmFile(file, fileName);

            fileOutputStream.flush();
            fileOutputStream.close();
        } finally {
            IOUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Extract zip file from local storage
     * @return true: successfully extracted, false: extraction was failed
     */
    public boolean extract() {
        boolean unzipSuccessful = false;

        // Runs before the space check, so the no-media folder exists even when extraction is
        // refused.
        FileOps.createNoMediaFolder(this.destDir);

        if (hasEnoughSpace(this.zipPath)) {
            unzipSuccessful = this.extractWithZipFile(this.zipPath);

            /* Fall back to ZipInputStream */
            if (! unzipSuccessful) {
                unzipSuccessful = this.extractWithZipStream(this.zipPath);
            }

        } else {
            // On low space nothing is extracted, and false is returned after the report and the
            // main-thread event.
            ErrorReporter.report(createError());
            this.handler.sendEmptyMessage(0);
        }

        if (unzipSuccessful) {
            // The archive is removed only after a successful extraction, so a failed one can be
            // retried from the same file.
            FileOps.deleteFilePath(this.zipPath);
        }

        return unzipSuccessful;
    }

}
