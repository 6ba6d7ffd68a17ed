package com.fenvalio.words.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.rest.response.dao.Word
import com.fenvalio.words.datasource.WordsDataSource
import com.taldaro.orc.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import wordrepo.WordsRepository
import javax.inject.Inject

/**
 * The vocabulary list: the user's saved words, shown all together or split into memorized
 * ("got it", memory 1) and not yet memorized (memory 0). The chosen tab survives process death
 * through the SavedStateHandle.
 */
@HiltViewModel
class WordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: WordsRepository
) : ViewModel() {

    private var allWords: List<Word> = emptyList()

    private val _words = MutableStateFlow<List<Word>>(emptyList())
    val words: StateFlow<List<Word>> = _words

    val allCount = ObservableField(0)
    val gotItCount = ObservableField(0)
    val notYetCount = ObservableField(0)

    /** (Re)loads the saved words; the screen calls it whenever it shows, so a word deleted or memorized on its detail screen follows. */
    fun load() {
        repository.loadWords(object : WordsDataSource.WordsCallback {
            override fun onWordsLoaded(loadedWords: List<Word>) {
                allWords = loadedWords
                showSelected()
            }

            override fun onWordsNotAvailable() {
                allWords = emptyList()
                showSelected()
            }
        }, savedStateHandle.get<String>(KEY_BID) ?: "")
    }

    /**
     * A selector button was checked; only the check (not the uncheck) changes the list.
     */
    fun onCheckedChanged(id: Int, checked: Boolean) {
        if (!checked) return
        savedStateHandle.set(KEY_FILTER, id)
        showSelected()
    }

    private fun showSelected() {
        allCount.set(allWords.size)
        gotItCount.set(allWords.count { it.memory == MEMORIZED })
        notYetCount.set(allWords.count { it.memory != MEMORIZED })
        _words.value = when (savedStateHandle.get<Int>(KEY_FILTER)) {
            R.id.words_got_it -> allWords.filter { it.memory == MEMORIZED }
            R.id.words_not_yet -> allWords.filter { it.memory != MEMORIZED }
            else -> allWords
        }
    }

    private companion object {
        const val KEY_BID = "bid"
        const val KEY_FILTER = "word_filter"
        const val MEMORIZED = 1
    }
}
