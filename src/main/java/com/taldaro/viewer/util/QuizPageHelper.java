package com.taldaro.viewer.util;

import android.content.Context;

import com.taldaro.viewer.ViewerConfig;

/**
 * Page facts the read-aloud panel asks about: how many pages one view shows (the read option, 1 or
 * 2, which picks one or two page tracks) and whether the book's last pages hold quizzes.
 */
public class QuizPageHelper {

    private static QuizPageHelper instance;

    private QuizPageHelper() {
    }

    public static synchronized QuizPageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QuizPageHelper();
        }
        return instance;
    }

    /**
     * 1 reads one page per view, 2 reads the two pages of a spread one after the other.
     */
    public int getReadOption() {
        return ViewerConfig.spreadPerView == 2 ? 2 : 1;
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
