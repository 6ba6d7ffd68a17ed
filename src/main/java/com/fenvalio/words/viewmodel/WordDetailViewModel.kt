package com.fenvalio.words.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.rest.response.dao.Word
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * The word detail screen's state. The word arrives as the "word" extra; its title stays enabled
 * while the word is not yet memorized (memory 0).
 */
@HiltViewModel
class WordDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val wordEnabled: StateFlow<Boolean> =
        MutableStateFlow(savedStateHandle.get<Word>("word")?.let { it.memory != 1 } ?: false)

    /** The same state under the name the other binding of activity_word_detail reads. */
    val enabledFlow: StateFlow<Boolean> get() = wordEnabled
}
