package com.fenvalio.viewer.word.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fenvalio.rest.response.dao.Word
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * State of the viewer's word detail (layout word_details): the chosen tab (definition or
 * examples, kept in the SavedStateHandle), whether the examples are being listened to, and
 * whether the word's title is enabled (the word, from the "word" extra, is not yet memorized).
 */
@HiltViewModel
class DetailWordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val count: LiveData<Int> = savedStateHandle.getLiveData(KEY_TAB, TAB_DEFINITION_INDEX)

    private val listening: MutableLiveData<Boolean> = savedStateHandle.getLiveData(KEY_LISTENING, false)
    val flag: LiveData<Boolean> = listening

    val stateFlow: StateFlow<Boolean> =
        MutableStateFlow(savedStateHandle.get<Word>("word")?.let { it.memory != 1 } ?: false)

    fun changeTrans(tab: Int) {
        savedStateHandle.set(KEY_TAB, tab)
    }

    /** Starts listening to the examples, or stops it when already on. */
    fun listen() {
        listening.value = listening.value != true
    }

    private companion object {
        const val KEY_TAB = "tab"
        /** The definition tab, TAB_DEFINITION in WordConstants. */
        const val TAB_DEFINITION_INDEX = 0
        const val KEY_LISTENING = "listening"
    }
}
