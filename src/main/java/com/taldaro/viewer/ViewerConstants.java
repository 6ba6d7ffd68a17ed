package com.taldaro.viewer;

import com.taldaro.BookStoragePaths;

import java.io.File;

/**
 * Session flags of the viewer: what the open book is and which reading mode it is read in.
 */
public class ViewerConstants {
    /** Where a dictionary lookup comes from. */
    public static final int SOURCE_DETAIL = 0;
    public static final int SOURCE_SEARCHER = 1;

    /** The menu offers the read mode only. */
    public static boolean READ_MODE_ONLY = false;
    /** Exercise groups are marked on the pages. */
    public static boolean SHOW_QUIZ_GROUPS = false;
    /** Pen drawings are not drawn over the page. */
    public static boolean DISABLE_OVERLAY = false;

    public static String bookTitle;
    public static String bookPath;
    public static String contentUid;
    public static int pageCount;

    /** Listen-up reading program. */
    public static boolean isListenUp;
    /** Blind reading test. */
    public static boolean readingTestMode;

    public static boolean britishAudioAvailable;
    public static boolean americanAudioAvailable;

    public static String getStorageDir() {
        return ViewerConfig.getDataDir();
    }

    public static String getCacheDir() {
        return BookStoragePaths.getRootDir(BookStoragePaths.ROOT_TYPE_FILES) + "cache" + File.separator;
    }
}
