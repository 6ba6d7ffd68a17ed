/*
 * Holds a list of books and narrows, orders and searches it. Each public operation replaces or
 * reorders the books property and returns this, so calls chain and every step works on the
 * previous step's result. The private filter helpers all go through filterBooks. serializeBids
 * turns whatever remains into one comma-joined string.
 */
package com.fenvalio.model.books

import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import java.util.Collections
import java.util.Comparator

/**
 * Filters swap in new lists, while sorting reorders the current list object in place through
 * Collections.sort.
 */
class BookCollection(var books: List<Book>) {

    val size: Int
        get() = books.size

    private fun filterBooks(predicate: (Book) -> Boolean) {
        books = books.filter(predicate).toMutableList()
    }

    private fun filterBooksByLevel(level: Level) {
        // The comparison runs through the safe call book.level?.id, so a book with a null level is
        // compared as null.
        filterBooks { book -> book.level?.id == level.id }
    }

    private fun filterBooksBySeries(seriesId: Int) {
        // seriesId is non-null, so books whose series is null never match and are dropped.
        filterBooks { book -> book.series?.id == seriesId }
    }

    fun filter(level: Level, seriesId: Int, filterOption: Int): BookCollection {

        // When level.id is -2 and seriesId is ID_ALL or ID_EXPIRED, neither the series nor the
        // level filter runs, and only filterOption can narrow the list.
        val specialCondition = ((level.id == -2)
                && (seriesId == Series.ID_ALL ||
                seriesId == Series.ID_EXPIRED))

        if (!specialCondition) {
            // Otherwise series is always filtered. Level is filtered too unless its id is -2, so
            // level -2 with any other series filters by series only.
            filterBooksBySeries(seriesId)

            if (level.id != -2) {
                filterBooksByLevel(level)
            }
        }
        // filter by filterOption
        when (filterOption) {
            // Only option 1 filters, keeping downloaded books; other values leave books unchanged.
            1 -> {
                filterBooks { book -> book.status == Book.STATUS_DOWNLOADED }
            }
        }
        return this
    }

    fun filterByGameSupport(): BookCollection {
        // A book with null supported is dropped, and any other book stays only if both stage1 and
        // stage5 are true. The labeled return exits the lambda, not the method.
        books = books.filter { book ->
            book.supported?.let {
                return@filter it.stage1 && it.stage5
            }
            false
        }
        return this
    }

    fun filterByStatus(status: Int): BookCollection {
        books = books.filter { book -> book.status == status }
        return this
    }

    private fun sortByLevel() {

        // Ties on target fall back to difficulty, then level id, then title, with null titles
        // sorted last.
        val comparator = Comparator.comparing(Book.SORT_BY_TARGET)
            .thenComparing(Book.SORT_BY_LEVEL_DIFFICULT)
            .thenComparing(Book.SORT_BY_LEVEL_ID)
            .thenComparing(Book.SORT_BY_TITLE, Comparator.nullsLast(Comparator.naturalOrder()))

        Collections.sort(books, comparator)
    }

    private fun sortByLatest() {

        // Larger SORT_BY_LATEST values come first, and ties use the same order as sortByLevel.
        val comparator = Comparator.comparing(Book.SORT_BY_LATEST, Comparator.reverseOrder<Long>())
            .thenComparing(Book.SORT_BY_TARGET)
            .thenComparing(Book.SORT_BY_LEVEL_DIFFICULT)
            .thenComparing(Book.SORT_BY_LEVEL_ID)
            .thenComparing(Book.SORT_BY_TITLE, Comparator.nullsLast(Comparator.naturalOrder()))

        Collections.sort(books, comparator)
    }

    fun sort(sortOption: Int): BookCollection {
        // Any option other than 3 or 2 leaves the order unchanged.
        when (sortOption) {
            3 -> {
                sortByLevel()
            }
            2 -> {
                sortByLatest()
            }
        }

        return this
    }

    fun search(keyword: String): BookCollection {

        // Matching is a case-insensitive substring test, and null fields count as no match. An
        // empty keyword keeps every book that has at least one of these fields non-null.
        books = books.filter { book ->
            book.title?.contains(keyword, ignoreCase = true) == true ||
                    book.series?.title?.contains(keyword, ignoreCase = true) == true ||
                    book.level?.title?.contains(keyword, ignoreCase = true) == true ||
                    book.level?.cefr?.contains(keyword, ignoreCase = true) == true
        }
        return this
    }

    fun serializeBids(): String {
        // No spaces are added, and an empty collection gives an empty string.
        return books.joinToString(",") { it.bids }
    }
}
