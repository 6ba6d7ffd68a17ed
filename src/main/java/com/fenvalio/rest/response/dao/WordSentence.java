package com.fenvalio.rest.response.dao;

import java.io.Serializable;

/**
 * A sentence from the library that uses a looked-up word, with the book it comes from.
 */
public class WordSentence implements Serializable {
    public String type;
    public String word;
    public String sentence;
    public String serTitle;
    public String levelTitle;
    public String bookTitle;
}
