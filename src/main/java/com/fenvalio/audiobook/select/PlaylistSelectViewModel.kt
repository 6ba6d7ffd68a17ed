/*
 * Holds the state of a screen for picking books into an album's track list, exposed as state
 * flows. On creation it loads books from the repository on the IO dispatcher, and applyBooks then
 * rebuilds series and levels, builds the shown collection and marks each book the album already
 * lists. Series, level, filter, sort and search changes rebuild the collection through
 * buildCollection. That method reads the current flow values, so each caller sets them first.
 * Selection is kept both on each Book's isSelected flag and in the album's book list, and most
 * settings are saved to preferences as they change.
 */
package com.fenvalio.audiobook.select

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rentador.Album
import app.rentador.BookList
import com.fenvalio.bookshelf.BookDescriptionFormatter
import com.fenvalio.bookshelf.repository.BookshelfRepository
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.BookCollection
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.fenvalio.utils.AppInitializer as PrefUtils
import com.taldaro.orc.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class PlaylistSelectViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    bookRepository: BookshelfRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts from the saved preference, defaulting to 2. setSearchMode forces 1 during search
     * without saving it, while toggleViewType saves its choice.
     */
    val viewType = MutableStateFlow(PrefUtils.getInt("playlist_view_type", 2))
    val categoryOpen = MutableStateFlow(false)
    val filterOpen = MutableStateFlow(false)
    val selectedCount = MutableStateFlow(0)
    val books = MutableStateFlow<BookCollection?>(null)
    val level = MutableStateFlow(Level.restore())
    val series = MutableStateFlow(PrefUtils.getInt("series", Series.ID_ALL))
    /**
     * Null when the saved state has no album; syncBookSelection then clears every selection and
     * hiddenBookCount is 0.
     */
    val album = MutableStateFlow(savedStateHandle.get<Album>("album"))
    val isSearchMode = MutableStateFlow(false)
    val searchResult = MutableStateFlow<String?>(null)
    val currentSortState = MutableStateFlow(PrefUtils.getInt("playlist_sort_order", 2))
    val currentFilterState = MutableStateFlow(PrefUtils.getInt("playlist_filter_order", 0))
    val categoryTitle = MutableStateFlow("")
    val filterTitle = MutableStateFlow(getSortLabel(currentSortState.value))
    val filterBooks = MutableStateFlow<BookCollection?>(null)
    val searchResultCount = MutableStateFlow(0)
    val isAddTrack: Boolean = savedStateHandle.get<Boolean>("force_add_track") ?: false
    private var allBooks: List<Book> = emptyList()
    var allSeries: List<Series> = emptyList()
        private set
    var allLevels = SparseArray<List<Level>>()
        private set
    private var searchKeyword = ""
    // Set to MIN_VALUE to indicate it was not set
    private val filteredCount = MutableStateFlow(Integer.MIN_VALUE)
    /**
     * Counts album entries whose bid matches no loaded book, so they still count toward the total.
     * Before loading finishes, allBooks is empty and every album entry counts here. For example,
     * an album of 5 tracks with 3 matching loaded books gives 2.
     */
    private val hiddenBookCount: Int
        get() = album.value?.bookList?.count { item -> allBooks.none { it.bid == item.bid } } ?: 0

    init {
        viewModelScope.launch {
            // Only the load runs on IO. applyBooks resumes on the viewModelScope dispatcher, so
            // the flows are not written from the IO thread.
            val books = withContext(Dispatchers.IO) { bookRepository.loadBooks().books }
            applyBooks(books)
        }
        // This runs before the load completes, while filteredCount is still MIN_VALUE, so
        // categoryTitle stays empty until applyBooks sets the count.
        updateTitle(level.value)
    }

    /** A book stays selected unless the album's list does not contain it. */
    private fun syncBookSelection() {
        allBooks.forEach { book ->
            val inAlbumList = (album.value?.bookList?.indexOfBid(book.bid ?: "") ?: -1) != -1
            book.isSelected = inAlbumList
        }
        updateSelectedCount()
    }

    /** Series and levels are rebuilt only when the book list has changed. */
    private fun applyBooks(newBooks: List<Book> = allBooks) {
        val active = BookDescriptionFormatter.filterByExpired(newBooks, false)
        val expired = BookDescriptionFormatter.filterByExpired(newBooks, true)
        // Lists compare element by element, so reloading an equal list keeps the existing series
        // and levels.
        if (newBooks != allBooks) {
            allBooks = newBooks
            allSeries = BookDescriptionFormatter.buildSeriesList(context, active, expired)
            allLevels = BookDescriptionFormatter.buildLevelMap(active, expired)
        }
        val collection = buildCollection()
        books.value = collection
        // The count is set before updateTitle because updateTitle skips while the count is
        // MIN_VALUE.
        filteredCount.value = collection.size
        updateTitle(level.value)
        syncBookSelection()
    }

    private fun selectSeries(series: Int) {
        this.series.value = series
        // Called with the default argument, so the book list stays the same and only the
        // collection, count, title and selection are redone.
        applyBooks()
        updateTitle(level.value)
        PrefUtils.putInt("series", series)
    }

    private fun updateTitle(level: Level) {
        val series = BookDescriptionFormatter.findSeries(allSeries, this.series.value)
        // A level id of -2 shows the series title alone. Any other level appends its title after a
        // dash.
        val text = if (level.id == -2) series.title else series.title + " - " + level.title
        if (filteredCount.value != Integer.MIN_VALUE) {
            categoryTitle.value =
                context.getString(R.string.bookshelf_series_list, text, filteredCount.value)
        }
    }

    private fun setViewType(newViewType: Int) {
        viewType.value = newViewType
        PrefUtils.putInt("playlist_view_type", newViewType)
    }

    /** Expired books are shown only for the expired series; search mode skips the filter. */
    private fun buildCollection(): BookCollection {
        val active = BookDescriptionFormatter.filterByExpired(allBooks, false)
        val expired = BookDescriptionFormatter.filterByExpired(allBooks, true)
        // Only the expired series draws from expired books; every other series value starts from
        // the active ones.
        var source =
            if (series.value == Series.ID_EXPIRED) expired
            else active

        return if (isSearchMode.value) {
            BookCollection(source).sort(currentSortState.value)
        } else {
            BookCollection(source)
                .filter(level.value, series.value, currentFilterState.value)
                .sort(currentSortState.value)
        }
    }

    /** An album holds at most 30 tracks, counting those already in it. */
    private fun isSelectionLimitReached(): Boolean {
        val newCount = allBooks.count { it.isSelected }
        // Because the check uses >=, reaching the maximum exactly counts as reached. For example,
        // 28 selected loaded books plus 2 hidden entries give 30, which blocks additions when the
        // maximum is 30.
        return newCount + hiddenBookCount >= BookList.MAX_TRACK
    }

    fun selectSeriesAndLevel(series: Series, level: Level) {
        // selectSeries rebuilds with the old level before selectLevel rebuilds with the new one,
        // so the collection is built twice.
        selectSeries(series.id)
        selectLevel(level)
        updateTitle(level)
    }

    fun openCategory() {
        categoryOpen.value = true
    }

    fun closeCategory() {
        categoryOpen.value = false
    }

    fun openFilter() {
        filterOpen.value = true
    }

    fun closeFilter() {
        filterOpen.value = false
    }

    private fun findBookById(bid: String): Book? {
        // Expired books are excluded, so toggling an expired book's bid returns null and changes
        // nothing.
        return allBooks.filter { !it.expired }.find { it.bid == bid }
    }

    private fun getSortLabel(order: Int): String {
        return if (order == 3) context.getString(R.string.library_button_byseries)
                else context.getString(R.string.library_button_byrecent)
    }

    private fun refreshResults() {
        val collection = buildCollection()
        if (isSearchMode.value) {
            collection.search(searchKeyword)
            searchResultCount.value = collection.size
            searchResult.value =
                if (searchKeyword.isEmpty()) {
                    context.getString(R.string.audiobook_select_playlist_search_done, collection.size)
                } else {
                    context.getString(R.string.audiobook_select_playlist_search_result, collection.size)
                }
        }
        // Unlike refreshCollection, this writes filterBooks rather than books, so search results
        // reach a separate flow.
        filterBooks.value = collection
        filteredCount.value = collection.size
    }

    private fun updateSelectedCount() {
        val newCount = allBooks.count { it.isSelected }
        // Includes hidden album entries, so the shown count matches the total used by the limit
        // check.
        selectedCount.value = newCount + hiddenBookCount
    }

    fun toggleBookSelection(bid: String): Book? {
        val book = findBookById(bid)
        return if (book != null) {
            book.isSelected = !book.isSelected
            // The flag and the album list are toggled together so that a later syncBookSelection
            // keeps the choice. With a null album only the flag changes, and the next sync clears
            // it.
            album.value?.bookList?.toggleBook(book)
            updateSelectedCount()
            book
        } else null
    }

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
        refreshResults()
    }

    fun setSearchMode(isSearchMode: Boolean) {
        this.isSearchMode.value = isSearchMode
        // Leaving search restores the saved view type, because the forced 1 was never saved.
        viewType.value = if (isSearchMode) 1 else PrefUtils.getInt("playlist_view_type", 2)

        refreshResults()
    }

    fun toggleViewType() {
        // Any value other than 1 becomes 1.
        val newViewType = if (viewType.value == 1) 2 else 1
        setViewType(newViewType)
    }

    fun setFilterOrder(filterOption: Int) {
        currentFilterState.value = filterOption
        refreshCollection()
        PrefUtils.putInt("playlist_filter_order", filterOption)
    }

    fun setSortOrder(sortOption: Int) {
        // Unlike the filter path, sorting reorders the current books instead of rebuilding from
        // allBooks. filteredCount is left unchanged because the size stays the same.
        currentSortState.value = sortOption
        filterTitle.value = getSortLabel(sortOption)
        // A new collection, so that the state flow hands the sorted list on (it drops the same one).
        books.value = books.value?.let { BookCollection(it.books).sort(sortOption) }
        PrefUtils.putInt("playlist_sort_order", sortOption)
    }

    /** A selected book can always be toggled; an unselected one only below the limit. */
    fun canToggleBook(bid: String): Boolean {
        val book = allBooks.firstOrNull { it.bid == bid }
        // An unknown or expired bid counts as unselected, so the answer depends on the limit
        // alone.
        val isAlreadySelected = book != null && !book.expired && book.isSelected
        return isAlreadySelected || !isSelectionLimitReached()
    }

    private fun selectLevel(level: Level) {
        this.level.value = level
        refreshCollection()
        updateTitle(level)
        PrefUtils.putInt("level", level.id)
        // A null title leaves the previously saved level name in place.
        level.title?.let { PrefUtils.putString("levelName", it) }
    }

    private fun refreshCollection() {
        val newCollection = buildCollection()
        // Writes books rather than filterBooks, and does not resync selection from the album.
        books.value = newCollection
        filteredCount.value = newCollection.size
    }
}
