package com.taldaro.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvalio.model.books.Book;
import com.fenvalio.viewer.read.PronunciationHelper;
import com.taldaro.BookStoragePaths;
import com.taldaro.database.DownloadStore;
import com.taldaro.database.LastPageStore;
import com.taldaro.viewer.util.BookContentCache;
import com.taldaro.viewer.util.ContentPaths;
import com.taldaro.viewer.util.PageRenderer;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import device.DeviceUtils;

/**
 * Base of the book readers (BookActivity, CoursebookActivity). It opens the book named by the
 * launch extras (bid, book_base_dir, book, blind_mode), loads its content, keeps the page,
 * pages-per-view and paging-animation state, and remembers the last page read.
 */
public abstract class AbsBookActivity extends AppCompatActivity {
    private static final String PREFS = "viewer";
    private static final String KEY_PAGING_ANIMATION = "paging_animation";

    /** The reader on screen; only one book is open at a time. */
    private static WeakReference<AbsBookActivity> openedBook = new WeakReference<>(null);

    protected String bookId;

    public static boolean isBookOpened() {
        AbsBookActivity activity = openedBook.get();
        return activity != null && !activity.isFinishing();
    }

    /** Asks the open reader, if any, to close. */
    public static void closeBook() {
        AbsBookActivity activity = openedBook.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static boolean isRunning() {
        return isBookOpened();
    }

    public static void finishRunning() {
        closeBook();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedBook = new WeakReference<>(this);
        openBook();
    }

    /** Sets the viewer's state for the book of the launch extras and loads its content. */
    private void openBook() {
        bookId = getIntent().getStringExtra(BookStoragePaths.KEY_BOOK_ID);
        Serializable extra = getIntent().getSerializableExtra("book");
        Book book = extra instanceof Book ? (Book) extra : null;
        if (bookId == null && book != null) {
            bookId = book.bid;
        }
        String bookPath = getIntent().getStringExtra(BookStoragePaths.KEY_BOOK_BASE_DIR);
        if (TextUtils.isEmpty(bookPath) && bookId != null) {
            bookPath = BookStoragePaths.getBookPath(DownloadStore.getInstance(this).findUserDownload(bookId));
        }
        if (bookPath != null && !bookPath.endsWith(File.separator)) {
            bookPath = bookPath + File.separator;
        }

        ViewerConfig.bookId = bookId;
        ViewerConfig.currentBookId = bookId;
        ViewerConfig.bookPath = bookPath;
        ViewerConfig.setPagingAnimation(getPagingAnimation());
        ViewerConstants.bookPath = bookPath;
        ViewerConstants.contentUid = bookId;
        ViewerConstants.readingTestMode = getIntent().getBooleanExtra(BookStoragePaths.KEY_BLIND_MODE, false);
        ViewerConfig.blurEnabled = ViewerConstants.readingTestMode;

        if (bookPath != null) {
            ContentPaths.setBasePath(stripSeparator(bookPath));
            ContentPaths.refreshImageCount();
            ContentPaths.refreshThumbnailCount(this);
            ViewerConfig.numPages = ViewerConfig.pageCount;
            ViewerConstants.pageCount = ViewerConfig.pageCount;
            BookContentCache.loadBook(this, bookId);
            ViewerConstants.britishAudioAvailable = hasReadAloudAudio(PronunciationHelper.PRONOUNCE_UK);
            ViewerConstants.americanAudioAvailable = hasReadAloudAudio(PronunciationHelper.PRONOUNCE_US);
        }

        PageRenderer renderer = PageRenderer.getInstance(this);
        if (bookId != null) {
            renderer.setCurrentPage(LastPageStore.getInstance(this).getLastPage(bookId));
        }
    }

    /** Whether a page of the book has read-aloud audio in the given language (GB or US). */
    private static boolean hasReadAloudAudio(String language) {
        for (int page = 1; page <= ViewerConfig.pageCount; page++) {
            if (BookContentCache.getAutoplayAudioPath(page, language) != null) {
                return true;
            }
        }
        return false;
    }

    private static String stripSeparator(String path) {
        return path.endsWith(File.separator) ? path.substring(0, path.length() - 1) : path;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bookId != null) {
            setLastReadPage(getCurrentPage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (openedBook.get() == this) {
            openedBook.clear();
        }
    }

    /** Lays the pages out again for the current display and pages per view. */
    protected void refreshLayout() {
        PageRenderer.getInstance(this).configure(ViewerConfig.spreadPerView);
    }

    /** Locks the screen to the orientation the viewer mode asks for (0 follows the device). */
    protected void adjustScreenRotation() {
        DeviceUtils.setOrientation(this, ViewerConfig.activityMode);
        refreshLayout();
    }

    /** One or two pages side by side (landscape only; portrait always shows one). */
    protected void applyPagePerView(int pagesPerView) {
        ViewerConfig.spreadPerView = pagesPerView;
        PageRenderer.getInstance(this).setPagesPerView(pagesPerView);
    }

    public int getCurrentPage() {
        return PageRenderer.getInstance(this).getCurrentPage();
    }

    protected void setLastReadPage(int page) {
        if (bookId != null) {
            LastPageStore.getInstance(this).saveLastPage(bookId, page);
        }
    }

    public int getPagingAnimation() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_PAGING_ANIMATION, ViewerConfig.PAGING_SLIDE);
    }

    /** Stores the user's paging animation and applies it to the open book. */
    public void setPagingAnimation(int animation) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(KEY_PAGING_ANIMATION, animation).apply();
        ViewerConfig.setPagingAnimation(animation);
        applyPagingAnimation(animation);
    }

    /** Hands the paging animation to the reader's book container. */
    protected void applyPagingAnimation(int animation) {
        onPagingAnimationChanged(animation);
    }

    protected void onPagingAnimationChanged(int animation) {
    }
}
