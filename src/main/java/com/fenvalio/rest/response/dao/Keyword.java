/*
 * Holds one keyword entry from a response, along with three static list helpers. filter keeps the
 * targeted entries, sort orders entries by word ignoring case, and addHeaders puts a header entry
 * before the first occurrence of each word. addHeaders gives only one header per distinct word, so
 * entries are grouped under their headers only when the input is already sorted by word.
 */
package com.fenvalio.rest.response.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Keyword {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_SENTENCE = 2;

    /**
     * Example: [apple, apple, bee] gives [H apple, apple, apple, H bee, bee], but the unsorted [a,
     * b, a] gives [H a, a, H b, b, a]. A null input returns an empty list.
     */
    public static ArrayList<Keyword> addHeaders(ArrayList<Keyword> keywords) {
        ArrayList<String> visited = new ArrayList<>();
        ArrayList<Keyword> refined = new ArrayList<>();

        if (keywords == null) {
            return refined;
        }

        for (int i = 0; i < keywords.size(); i++) {
            Keyword keyword = keywords.get(i);
            if (!visited.contains(keyword.word)) {
                Keyword entry = new Keyword();
                entry.type = TYPE_HEADER;
                entry.word = keyword.word;
                visited.add(keyword.word);
                refined.add(entry);
            }

            refined.add(keyword);
        }

        return refined;
    }

    /**
     * Builds a new list and skips null entries; a null input gives an empty list.
     */
    public static ArrayList<Keyword> filter(ArrayList<Keyword> keywords) {
        ArrayList<Keyword> refined = new ArrayList<>();
        if (keywords == null) {
            return refined;
        }

        for (Keyword keyword : keywords) {
            if (keyword != null && keyword.mdr_targeted == 1) {
                refined.add(keyword);
            }
        }

        return refined;
    }

    /**
     * Sorts the given list in place and returns that same list; every entry needs a non-null word,
     * since the comparison is called on first.word.
     */
    public static ArrayList<Keyword> sort(ArrayList<Keyword> keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return keywords;
        }

        Collections.sort(keywords, (first, second) -> first.word.compareToIgnoreCase(second.word));
        return keywords;
    }

    public int bidx;

    public int sent_idx;

    public String sentence;

    public int word_idx;

    public String word;

    public String audio_path;

    public String ser_title;

    public String lev_title;

    public String book_title;

    /**
     * Only the value 1 counts as targeted, both for filter and for isMdrTargeted.
     */
    public int mdr_targeted;

    // TYPE_HEADER or TYPE_SENTENCE
    public int type = TYPE_SENTENCE;

    // Words of the sentence that may be said another way (pronounce API); none by default.
    public List<com.fenvalio.model.words.Alternative> alternatives = new ArrayList<>();

    public int getSentenceIndex() {
        return sent_idx;
    }

    public String getAudioPath() {
        return audio_path;
    }

    public boolean isMdrTargeted() {
        return mdr_targeted == 1;
    }

}
