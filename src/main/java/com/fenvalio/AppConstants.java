package com.fenvalio;

/**
 * Fixed addresses the app's screens use.
 */
public final class AppConstants {

    /**
     * The dictionary page of a word: the word (URL-encoded) is appended, then "&region=" and the
     * user's region. Served by the app's backend (base_url), which here is the local replacement.
     */
    public static final String DICTIONARY_URL = "http://127.0.0.1:8089/dictionary?word=";

    private AppConstants() {
    }
}
