/*
 * Holds the medal list for MedalActivity in a StateFlow that starts at null. load() sets it to
 * whatever MedalRepository returns, running in the view model's scope, so the value outlives
 * activity recreation.
 */
package com.fenvalio.medal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.rest.response.dao.Medal
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * My medals screen: the attendance medal and the reading medal, each at its level.
 */
@HiltViewModel
class MedalViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: MedalRepository
) : ViewModel() {

    private val medals = MutableStateFlow<List<Medal>?>(null)

    /** Null until the first load ends. */
    fun medals(): StateFlow<List<Medal>?> = medals

    /**
     * Each call starts its own coroutine. If calls overlap, each one sets the value, and the last
     * to finish wins.
     */
    fun load() {
        viewModelScope.launch {
            medals.value = repository.loadMedals()
        }
    }

    companion object {
        const val TYPE_ATTENDANCE = 1
        const val TYPE_READING = 2

        /**
         * Keeps the input order, which MedalRepository sorts by type.
         */
        fun ofType(list: List<Medal>, type: Int): List<Medal> = list.filter { it.type == type }
    }
}
