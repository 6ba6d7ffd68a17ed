package com.fenvalio.bookshelf

import android.content.Context
import android.util.SparseArray
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series

/**
 * Builds the shelf's categories from a book list: the series list (led by "all", ended by
 * "expired" when there are expired books) and each series' levels, as the shelf's view model does.
 */
object BookDescriptionFormatter {

    /** The books whose expiry matches [expired]. */
    fun filterByExpired(books: List<Book>, expired: Boolean): List<Book> =
        books.filter { it.isExpired == expired }

    /**
     * "All" with the active books' count, then each active book's series with its count, then
     * "expired" with the expired books' count when there are any.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildSeriesList(context: Context, active: List<Book>, expired: List<Book>): List<Series> {
        val bySeries = LinkedHashMap<Int, Series>()
        for (book in active) {
            val s = book.series ?: continue
            bySeries.getOrPut(s.id) {
                Series().also {
                    it.id = s.id
                    it.title = s.title
                    it.folderble = s.folderble
                }
            }.count++
        }
        val list = ArrayList<Series>()
        list.add(Series().also {
            it.id = Series.ID_ALL
            it.title = "All"
            it.count = active.size
        })
        list.addAll(bySeries.values)
        if (expired.isNotEmpty()) {
            list.add(Series().also {
                it.id = Series.ID_EXPIRED
                it.title = "Expired Book"
                it.count = expired.size
            })
        }
        return list
    }

    /**
     * Levels of each series (keyed by series id) with their book counts, ordered by target group,
     * difficulty and id. [Series.ID_EXPIRED] has no levels, as on the shelf: choosing it lists
     * every expired book.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildLevelMap(active: List<Book>, expired: List<Book>): SparseArray<List<Level>> {
        val levelsBySeries = LinkedHashMap<Int, LinkedHashMap<Int, Level>>()
        fun add(seriesId: Int, l: Level) {
            levelsBySeries.getOrPut(seriesId) { LinkedHashMap() }
                .getOrPut(l.id) {
                    Level(l.id, l.title).also {
                        it.cefr = l.cefr
                        it.difficult = l.difficult
                        it.targetGroup = l.targetGroup
                        it.targetRow = l.targetRow
                    }
                }.count++
        }
        for (book in active) {
            val s = book.series ?: continue
            val l = book.level ?: continue
            add(s.id, l)
        }
        return SparseArray<List<Level>>().also { array ->
            for ((id, map) in levelsBySeries) {
                array.put(id, map.values.sortedWith(compareBy({ it.targetGroup }, { it.difficult }, { it.id })))
            }
        }
    }

    /** The series with id [seriesId]; the first ("all") one when it is not in [series]. */
    fun findSeries(series: List<Series>, seriesId: Int): Series =
        series.firstOrNull { it.id == seriesId } ?: series.firstOrNull() ?: Series().also {
            it.id = Series.ID_ALL
            it.title = "All"
        }

    /** Fills cached shelf books with their device state (download record and folder). */
    object BookshelfBookLoader {
        fun loadBooks(context: Context, books: List<Book>): List<Book> =
            books.map { com.fenvalio.bookshelf.BookshelfBookLoader.loadBook(context, it) }
    }
}
