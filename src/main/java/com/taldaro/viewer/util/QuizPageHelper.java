package com.taldaro.viewer.util;

import android.content.Context;

import com.taldaro.viewer.ViewerConfig;

/**
 * Page facts the read-aloud panel asks about: how many pages one view shows (the read option, 1 or
 * 2, which picks one or two page tracks) and whether the book's last pages hold quizzes.
 */
public class QuizPageHelper {

    private static QuizPageHelper instance;

    private final Context context;

    private QuizPageHelper(Context context) {
        this.context = context;
    }

    public static synchronized QuizPageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QuizPageHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** First page (zero-based) on screen: the current page, or the start of the current spread. */
    public int getStartPage() {
        PageRenderer renderer = PageRenderer.getInstance(context);
        return !renderer.isSinglePage() ? renderer.getCurrentSpreadStart() : renderer.getCurrentPage();
    }

    /** One page per view (the renderer's: portrait shows one page whatever spreadPerView asks). */
    public boolean isSinglePage() {
        return PageRenderer.getInstance(context).isSinglePage();
    }

    /** Left page of the two-page spread holding the page; right-to-left books start on the right. */
    public int getLeftPageIndex(int page) {
        int start = PageRenderer.getInstance(context).getSpreadStart(page);
        return ViewerConfig.rightToLeft ? start + 1 : start;
    }

    /** Right page of the two-page spread holding the page. */
    public int getRightPageIndex(int page) {
        int start = PageRenderer.getInstance(context).getSpreadStart(page);
        return ViewerConfig.rightToLeft ? start : start + 1;
    }

    /** Whether the page is on screen now. */
    public boolean isPageShown(int page) {
        return page >= getStartPage() && page <= getEndPage();
    }

    /** Last page (zero-based) on screen; the same as the start page with one page per view. */
    public int getEndPage() {
        int start = getStartPage();
        if (isSinglePage()) {
            return start;
        }
        return Math.min(start + 1, Math.max(start, ViewerConfig.pageCount - 1));
    }

    /**
     * 1 reads one page per view, 2 reads the two pages of a spread one after the other.
     */
    public int getReadOption() {
        return isSinglePage() ? 1 : 2;
    }

    /** The last page (one-based index pageCount) has quiz check areas. */
    public boolean isLastPageQuiz() {
        return BookContentCache.hasCheckRects(ViewerConfig.pageCount);
    }

    /** The page before the last one has quiz check areas. */
    public boolean isSecondLastPageQuiz() {
        return BookContentCache.hasCheckRects(ViewerConfig.pageCount - 1);
    }
}
