/*
 * Declares a callback-based contract for loading a list of words identified by a bid.
 */
package com.fenvalio.words.datasource

import com.fenvalio.rest.response.dao.Word

interface WordsDataSource {

    interface WordsCallback {
        fun onWordsLoaded(loadedWords: List<Word>)

        fun onWordsNotAvailable()
    }

    fun loadWords(callback: WordsCallback, bid: String)
}
