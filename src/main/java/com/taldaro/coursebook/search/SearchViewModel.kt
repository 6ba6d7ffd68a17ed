package com.taldaro.coursebook.search

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The search panel's view model, bound into coursebook_popup_search (SearchFragmentBinding):
 * the title shows [query] while it is non-null; [state] picks the results list (100) or the web
 * view (103), any other value hides both.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class SearchViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val query: MutableStateFlow<String?> = MutableStateFlow(null)
    private val state: MutableStateFlow<Int> = MutableStateFlow(0)

    fun getQuery(): StateFlow<String?> = query

    fun getState(): StateFlow<Int> = state
}
