package wordrepo

import com.fenvalio.words.datasource.WordsDataSource

/**
 * Single app-wide repository of the words screen; it reads through its data source.
 */
class WordsRepository(private val dataSource: WordsDataSource) {

    fun loadWords(callback: WordsDataSource.WordsCallback, bid: String) {
        dataSource.loadWords(callback, bid)
    }
}
