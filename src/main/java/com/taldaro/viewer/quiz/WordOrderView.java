package com.taldaro.viewer.quiz;

import android.content.Context;

import java.util.Locale;

/**
 * Word-order question (woq): the words of the book's sentence are typed in their right order.
 * "Answer" holds the sentence (or several separated by "|"); case, spacing and the spacing around
 * punctuation do not count.
 */
public class WordOrderView extends ShortAnswerView {
    public static final String WORD_ORDER_TYPE = "woq";

    public WordOrderView(Context context, int pageNumber, int width, int height) {
        super(context, pageNumber, width, height);
    }

    @Override
    protected String getTypeKey() {
        return WORD_ORDER_TYPE;
    }

    @Override
    protected String normalize(String text) {
        if (text == null) return "";
        // "Where is it ?" and "where is it?" are the same order of words.
        return text.trim()
                .replaceAll("\\s*([.,!?;:])\\s*", "$1")
                .replaceAll("\\s+", " ")
                .toLowerCase(Locale.ENGLISH);
    }
}
