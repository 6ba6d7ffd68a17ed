/*
 * Loads the saved words for the given bid from the remote source and relays both outcomes
 * unchanged to the caller's WordsDataSource callback, adapting the model layer's LoadWordCallback.
 * Nothing is cached here, so each call goes to the remote source again.
 */
package com.fenvalio.words.datasource

import android.content.Context
import com.fenvalio.model.words.datasource.WordRemoteDataSource
import com.fenvalio.rest.response.dao.Word
import com.fenvalio.model.words.datasource.WordDataSource as LoadWordDataSource

/**
 * The words screen's source of saved words: the server's list, handed on through the
 * WordsDataSource callback.
 */
class WordDataSource(context: Context) : WordsDataSource {

    private val remote = WordRemoteDataSource(context)

    override fun loadWords(callback: WordsDataSource.WordsCallback, bid: String) {
        remote.getWords(object : LoadWordDataSource.LoadWordCallback {
            override fun onWordsLoaded(loadedWords: List<Word>) {
                callback.onWordsLoaded(loadedWords)
            }

            override fun onWordsNotAvailable() {
                callback.onWordsNotAvailable()
            }
        }, bid)
    }
}
