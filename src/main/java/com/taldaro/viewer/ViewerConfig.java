package com.taldaro.viewer;

import com.taldaro.BookStoragePaths;

import java.io.File;

/**
 * Runtime settings of the open book and the folders its per-user files go to. The viewer fills the
 * fields when a book opens (see AbsBookActivity); the rest of the viewer reads them statically.
 */
public class ViewerConfig {
    /** Paging animations: slide pager, or page curl. */
    public static final int PAGING_SLIDE = 0;
    public static final int PAGING_CURL = 1000;

    /** Id of the book being read, used as the key of its notes, answers and drawings. */
    public static String bookId;
    /** Id of the book whose content is loaded in the caches. */
    public static String currentBookId;
    /** Folder of the downloaded book, ending with a separator. */
    public static String bookPath;

    /** Number of page images of the book. */
    public static int pageCount;
    /** Number of pages that can be shown (page index bound of the spreads). */
    public static int numPages;
    /** Index the book's own page numbering starts with. */
    public static int firstPageIndex = 1;
    /** First page of the content after the cover pages. */
    public static int contentStartIndex = 1;

    public static boolean rightToLeft;
    /** A spread may open with a single page on the left. */
    public static boolean supportsLeftOpen;
    /** 1 or 2 pages side by side. */
    public static int spreadPerView = 2;
    /** 2 forces one page per view. */
    public static int pagesPerViewMode;
    /** 2 is the read mode, where paging is driven by the read-aloud panel. */
    public static int viewMode;
    /** Screen orientation mode the viewer's activities use. */
    public static int activityMode;
    public static int textSizeMode;
    public static int pagingAnimation = PAGING_SLIDE;

    public static boolean blurEnabled;
    public static boolean layersHidden;
    public static boolean showExerciseGroups;
    public static boolean fixedMenuWidth;
    public static boolean overlaysEnabled;
    /** Kind-1 hotspot icons are drawn from the apk's icon images (assets/buttons/<type>/). */
    public static boolean iconImages = true;

    public static boolean readToMeEnabled;
    public static boolean hasLanguageSetting;
    public static String languageSetting;

    public static boolean canvasRecycling;
    public static boolean canvasDisabledOnRelease;

    public static int pageCount() {
        return pageCount;
    }

    public static void setPagingAnimation(int animation) {
        pagingAnimation = animation;
    }

    /** The curl pager lays pages out differently (input boxes use the curl style). */
    public static boolean isUsingAltLayout() {
        return pagingAnimation == PAGING_CURL;
    }

    /** Hotspot icons and rectangles are drawn into the page bitmap. */
    public static boolean hasOverlays() {
        return overlaysEnabled;
    }

    public static boolean useIconImages() {
        return iconImages;
    }

    public static boolean isCanvasRecycling() {
        return canvasRecycling;
    }

    public static boolean isCanvasDisabledOnRelease() {
        return canvasDisabledOnRelease;
    }

    /** Root of the user's files of all books. */
    public static String getDataDir() {
        return BookStoragePaths.getRootDir(BookStoragePaths.ROOT_TYPE_FILES) + "data" + File.separator;
    }

    /** Drawings of the open book. */
    public static String getDrawingDir() {
        return getBookDrawingDir(bookId);
    }

    private static String getBookDrawingDir(String id) {
        return getDataDir() + "drawing" + File.separator + id + File.separator;
    }

    /** Page drawings (png) of the open book. */
    public static String getPagesDir() {
        return getBookPagesDir(bookId);
    }

    public static String getBookPagesDir(String id) {
        return getBookDrawingDir(id) + "pages" + File.separator;
    }

    /** Voice recordings of the open book. */
    public static String getRecordingsDir() {
        return getBookRecordingsDir(bookId);
    }

    public static String getBookRecordingsDir(String id) {
        return getDataDir() + "recording" + File.separator + id + File.separator;
    }

    /** Downloaded voice notes of the open book. */
    public static String getAudioDirectory() {
        return getRecordingsDir();
    }

    /** Folders the pen tool writes to: the drawing folder and its page folder. */
    public static String getPrimaryFolder() {
        return getDrawingDir();
    }

    public static String getSecondaryFolder() {
        return getPagesDir();
    }

    /**
     * Makes the book in bookPath (ending with a separator) the open one and loads its content,
     * as a book screen does when it opens.
     */
    public static void loadBook(android.content.Context context, String bookPath, String bid) {
        bookId = bid;
        currentBookId = bid;
        ViewerConfig.bookPath = bookPath;
        String basePath = bookPath.endsWith(File.separator)
                ? bookPath.substring(0, bookPath.length() - 1) : bookPath;
        com.taldaro.viewer.util.ContentPaths.setBasePath(basePath);
        com.taldaro.viewer.util.BookContentCache.loadBook(context, bid);
    }
}
