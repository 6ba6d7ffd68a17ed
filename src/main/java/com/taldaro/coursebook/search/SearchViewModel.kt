package com.taldaro.coursebook.search

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.fenvalio.rest.response.dao.User
import com.taldaro.database.PageDatabase
import com.taldaro.database.SearchResult
import com.taldaro.viewer.ViewerConfig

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

    private val results: MutableStateFlow<List<SearchResult>> = MutableStateFlow(emptyList())
    private val webUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The note texts of the open book that matched the last book search. */
    fun getResults(): StateFlow<List<SearchResult>> = results

    /** The page the web view loads after the last web search. */
    fun getWebUrl(): StateFlow<String?> = webUrl

    /**
     * Searches the notes of the open book (PageDatabase) from its first page on; the results list
     * shows them. A blank keyword clears the panel.
     */
    fun searchBook(keyword: String) {
        if (keyword.isBlank()) {
            clear()
            return
        }
        val found = PageDatabase.getInstance(context).searchNotes(ViewerConfig.bookId, keyword, 0)
        results.value = found
        query.value = keyword
        state.value = STATE_RESULTS
    }

    /** Looks the keyword up on the search site for the user's region; the web view shows it. */
    fun searchWeb(keyword: String) {
        if (keyword.isBlank()) {
            clear()
            return
        }
        val region = User.get(context).region.orEmpty()
        webUrl.value = SearchUrls.buildSearchUrl(context, keyword, region)
        query.value = keyword
        state.value = STATE_WEB
    }

    /** Hides the title, the results list and the web view. */
    fun clear() {
        query.value = null
        results.value = emptyList()
        webUrl.value = null
        state.value = STATE_NONE
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_RESULTS = 100
        const val STATE_WEB = 103
    }
}
