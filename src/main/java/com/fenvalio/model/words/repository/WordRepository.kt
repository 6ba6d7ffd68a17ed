package com.fenvalio.model.words.repository

import android.content.Context
import com.fenvalio.model.words.datasource.WordDataSource
import com.fenvalio.model.words.datasource.WordRemoteDataSource
import javax.inject.Inject

/**
 * The saved words of a book. The remote data source is injected into the field; a repository
 * built with the plain constructor makes its own.
 */
class WordRepository @Inject constructor(context: Context) {

    @Inject
    @JvmField
    var remoteDataSource: WordRemoteDataSource = WordRemoteDataSource(context)

    fun getWords(callback: WordDataSource.LoadWordCallback, bid: String) {
        remoteDataSource.getWords(callback, bid)
    }
}
