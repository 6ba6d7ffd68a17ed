package com.fenvalio.bookshelf.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.bookshelf.repository.BookshelfRepository
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.BookCollection
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.fenvalio.utils.AppInitializer
import kotlinx.coroutines.launch

/**
 * The bookshelf screen: the user's books, filtered by series and level and by the show option
 * (0 all, 1 downloaded only), sorted by the sort option (2 recently read, 3 level), in the chosen
 * layout (1 list, 2 grid). The options are the ones the arrange menu stores in AppInitializer.
 */
class BookshelfViewModel(
    private val context: Context,
    private val repository: BookshelfRepository
) : ViewModel() {

    private var allBooks: List<Book> = emptyList()

    private val _books = MutableLiveData<List<Book>>(emptyList())
    /** The books shown, after filter and sort. */
    val books: LiveData<List<Book>> = _books

    private val _bookCount = MutableLiveData(0)
    /** All books on the shelf. */
    val bookCount: LiveData<Int> = _bookCount

    private val _secondaryCount = MutableLiveData(0)
    /** The books shown; the list is hidden for the empty text when it is 0. */
    val secondaryCount: LiveData<Int> = _secondaryCount

    private val _viewType = MutableLiveData(AppInitializer.viewType())
    val viewType: LiveData<Int> = _viewType

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _errorCode = MutableLiveData(0)
    /** The server's refusal code of the last load (401 and the like), 0 when none. */
    val errorCode: LiveData<Int> = _errorCode

    private val _selectedSeries = MutableLiveData(allSeries())
    val selectedSeries: LiveData<Series> = _selectedSeries

    private val _selectedLevel = MutableLiveData(allLevels())
    val selectedLevel: LiveData<Level> = _selectedLevel

    /** The series on the shelf, led by "all" and, when there are expired books, "expired". */
    var series: List<Series> = emptyList()
        private set

    /** The levels of each series on the shelf, by series id. */
    var levels: SparseArray<List<Level>> = SparseArray()
        private set

    fun load() {
        setBooks(repository.cachedBooks())
        _loading.value = true
        viewModelScope.launch {
            val shelf = repository.loadBooks()
            _errorCode.value = shelf.errorCode
            setBooks(shelf.books)
            _loading.value = false
        }
    }

    fun setBooks(books: List<Book>) {
        allBooks = books
        _bookCount.value = books.size
        buildCategories(books)
        apply()
    }

    fun selectSeries(series: Series, level: Level) {
        _selectedSeries.value = series
        _selectedLevel.value = level
        apply()
    }

    fun setViewType(option: Int) {
        AppInitializer.putInt(KEY_VIEW_TYPE, option)
        _viewType.value = option
    }

    /** Sort option: 2 recently read, 3 level. */
    fun setSortOption(option: Int) {
        AppInitializer.putInt(KEY_GROUP, option)
        apply()
    }

    /** Show option: 0 every book, 1 downloaded books. */
    fun setFilterOption(option: Int) {
        AppInitializer.putInt(KEY_SORT, option)
        apply()
    }

    /** A book's new download status, kept so the shelf shows it after the next load too. */
    fun updateStatus(bid: String, status: Int) {
        allBooks.firstOrNull { it.bid == bid }?.let {
            it.status = status
            repository.saveBooks(allBooks)
        }
    }

    fun updateStageComplete(bid: String, stage: Int) {
        allBooks.firstOrNull { it.bid == bid }?.let {
            it.updateStageComplete(stage)
            repository.saveBooks(allBooks)
        }
    }

    private fun apply() {
        val series = _selectedSeries.value ?: allSeries()
        val level = _selectedLevel.value ?: allLevels()
        val collection = BookCollection(ArrayList(allBooks))
        if (series.id == Series.ID_EXPIRED) {
            collection.books = collection.books.filter { it.isExpired }
        }
        val shown = collection
            .filter(level, series.id, AppInitializer.sortType())
            .sort(AppInitializer.groupType())
            .books
        _books.value = shown
        _secondaryCount.value = shown.size
    }

    private fun buildCategories(books: List<Book>) {
        val bySeries = LinkedHashMap<Int, Series>()
        val levelsBySeries = HashMap<Int, LinkedHashMap<Int, Level>>()
        for (book in books) {
            val s = book.series ?: continue
            bySeries.getOrPut(s.id) { copyOf(s) }.count++
            val l = book.level ?: continue
            levelsBySeries.getOrPut(s.id) { LinkedHashMap() }
                .getOrPut(l.id) { copyOf(l) }.count++
        }
        val list = ArrayList<Series>()
        list.add(allSeries().also { it.count = books.size })
        list.addAll(bySeries.values)
        val expired = books.count { it.isExpired }
        if (expired > 0) {
            list.add(Series().also {
                it.id = Series.ID_EXPIRED
                it.title = "Expired Book"
                it.count = expired
            })
        }
        series = list
        levels = SparseArray<List<Level>>().also { array ->
            for ((id, map) in levelsBySeries) {
                array.put(id, map.values.sortedWith(compareBy({ it.targetGroup }, { it.difficult }, { it.id })))
            }
        }
    }

    private fun copyOf(s: Series) = Series().also {
        it.id = s.id
        it.title = s.title
        it.folderble = s.folderble
    }

    private fun copyOf(l: Level) = Level(l.id, l.title).also {
        it.cefr = l.cefr
        it.difficult = l.difficult
        it.targetGroup = l.targetGroup
        it.targetRow = l.targetRow
    }

    companion object {
        private const val KEY_SORT = "sort_type"
        private const val KEY_GROUP = "group_type"
        private const val KEY_VIEW_TYPE = "view_type"

        private fun allSeries() = Series().also {
            it.id = Series.ID_ALL
            it.title = "All"
        }

        private fun allLevels() = Level(-2, "All")
    }
}
