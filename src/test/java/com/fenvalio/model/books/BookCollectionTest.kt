/*
 * Builds a three-book shelf in memory from bid, series, level, difficulty, latest time and status,
 * and checks the order of bids that BookCollection gives after filter and sort. Each call gets a
 * new BookCollection over a fresh list, so no filter or sort carries over to the next assertion.
 */
package com.fenvalio.model.books

import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import org.junit.Assert.assertEquals
import org.junit.Test

/** The shelf's arrangement: series and level filters, the downloaded-only option, and the two sorts. */
class BookCollectionTest {

    /**
     * Title is set to the bid, and status defaults to 0 unless given.
     */
    private fun book(bid: String, series: Int, level: Int, difficult: Int, latest: Long, status: Int = 0) = Book().apply {
        this.bid = bid; title = bid; this.status = status; latestTime = latest
        this.series = Series().apply { id = series }
        this.level = Level().apply { id = level; this.difficult = difficult }
    }

    /**
     * A getter, so every use builds new Book objects.
     */
    private val shelf get() = listOf(
        book("c", series = 1, level = 2, difficult = 2, latest = 30, status = 4),
        book("a", series = 1, level = 1, difficult = 1, latest = 10),
        book("b", series = 2, level = 1, difficult = 1, latest = 20, status = 4))

    private fun bids(c: BookCollection) = c.books.map { it.bid }

    @Test
    fun filtersAndSortsArrangeTheShelf() {
        // The level with id -2 is used as the no-level-filter case: with the all-series id and 0,
        // all three books stay in shelf order.
        val anyLevel = Level().apply { id = -2 }
        assertEquals(listOf("c", "a", "b"), bids(BookCollection(shelf).filter(anyLevel, Series.ID_ALL, 0)))
        assertEquals(listOf("c", "a"), bids(BookCollection(shelf).filter(anyLevel, 1, 0)))
        assertEquals(listOf("a"), bids(BookCollection(shelf).filter(Level().apply { id = 1 }, 1, 0)))
        // With 1 as the third argument, only the two books with status 4 remain.
        assertEquals(listOf("c", "b"), bids(BookCollection(shelf).filter(anyLevel, Series.ID_ALL, 1)))

        // Sort 3 gives a, b, c, which is ascending latestTime (10, 20, 30); sort 2 gives the
        // reverse.
        assertEquals(listOf("a", "b", "c"), bids(BookCollection(shelf).sort(3)))
        assertEquals(listOf("c", "b", "a"), bids(BookCollection(shelf).sort(2)))
    }
}
