// Stand-in for the book content protection, which the first commit lacks (cipher paths unchanged, protection calls throw).
package com.taldaro.viewer.drm;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Resuming a partly downloaded file (DownloadTask).
 */
public final class DrmFileUtil {

    private DrmFileUtil() {
    }

    /**
     * Positions file after the bytes already written (length) and returns that offset, from which
     * the download resumes with "Range: bytes=offset-". The flag says whether the file carries
     * protected content; the one caller passes false, and downloads here are never protected.
     */
    public static long getResumeOffset(RandomAccessFile file, long length, boolean encrypted) throws IOException {
        file.seek(length);
        return length;
    }
}
