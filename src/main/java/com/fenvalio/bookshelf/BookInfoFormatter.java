package com.fenvalio.bookshelf;

import android.content.Context;
import android.text.TextUtils;

import com.taldaro.orc.R;

/**
 * The one-line book facts under a book title, as HTML: CEFR level, word count, page count and the
 * days left to use the book.
 */
public final class BookInfoFormatter {

    private static final String SEPARATOR = " ∙ ";

    private BookInfoFormatter() {
    }

    /**
     * The days left are left out for a perpetual book and once none are left.
     */
    public static String formatInfo(Context context, String cefr, int wordCount, int totalPages, int daysLeft, boolean perpetual) {
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(cefr)) {
            info.append("<b>").append(TextUtils.htmlEncode(cefr)).append("</b>");
        }
        append(info, context.getString(R.string.note_info_words, wordCount));
        append(info, context.getString(R.string.note_info_pages, totalPages));
        if (!perpetual && daysLeft > 0) {
            append(info, context.getString(R.string.assignments_text_days_remaining, daysLeft));
        }
        return info.toString();
    }

    private static void append(StringBuilder info, String part) {
        if (info.length() > 0) {
            info.append(SEPARATOR);
        }
        info.append(TextUtils.htmlEncode(part));
    }
}
