/*
 * Declares a callback-based source that either delivers a list of Word objects or reports that
 * none are available.
 */
package com.fenvalio.model.words.datasource

import com.fenvalio.rest.response.dao.Word

interface WordDataSource {

    fun getWords(callback: LoadWordCallback, bid: String)

    interface LoadWordCallback {

        fun onWordsLoaded(loadedWords: List<@JvmSuppressWildcards Word>)

        fun onWordsNotAvailable()
    }

}
