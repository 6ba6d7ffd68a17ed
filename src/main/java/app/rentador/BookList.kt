/*
 * Keeps an ordered list of book items with delete marks, display order, download status and size,
 * and syncs them with the DownloadStore records. Items are built from Book objects through
 * BookItem.create, which is passed a position used as the item's order. The order values are only
 * rearranged by reorderByDownloaded, and the list itself only by sortByOrder. Lookups by bid
 * mostly ignore case, but findPlayableBid, removeBook and filterAvailableBooks compare bids
 * exactly.
 */
package app.rentador

import android.content.Context
import com.fenvalio.model.books.Book
import com.taldaro.database.DownloadStore

/**
 * Ordered collection of [BookItem] entries.
 */
class BookList : ArrayList<BookItem>() {

    /**
     * Scans every item on each read, so an empty list yields 0.
     */
    val deleteMarkedCount: Int
        get() {
            var count = 0

            for (item in this) {
                if (item.isMarked) {
                    count += 1
                }
            }

            return count
        }

    fun countMarked(): Int = deleteMarkedCount

    /** The first bid starting with the prefix, ignoring case, or "" when none does. */
    fun findBidStartingWith(prefix: String): String {
        return firstOrNull { it.bid.startsWith(prefix, ignoreCase = true) }?.bid ?: ""
    }

    fun indexOfBid(bid: String): Int {
        // Returns -1 when no bid matches.
        return indexOfFirst { bid.equals(it.bid, ignoreCase = true) }
    }

    /**
     * The current bid must be in the list, since get(-1) throws IndexOutOfBoundsException. It
     * steps forward past marked items, and after the last item it returns the first item's bid
     * without checking its mark. For example, [A marked, B marked, C] from A gives C, and [A, B
     * marked] from B gives A.
     */
    fun nextUnmarkedBid(currentTrackBid: String): String {
        var nextBid = currentTrackBid
        while (get(indexOfBid(nextBid)).isMarked) {
            val indexNow = indexOfBid(nextBid)
            if (indexNow + 1 == size) {
                // Reached the bottom of the list, return to top
                return get(0).bid
            }

            nextBid = get(indexOfBid(nextBid) + 1).bid
        }
        return nextBid
    }

    fun removeMarked() {
        // Removing through the iterator avoids a ConcurrentModificationException while traversing.
        val iterator = iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isMarked) {
                iterator.remove()
            }
        }
    }

    /**
     * Only the order fields change, not element positions, so sortByOrder must run afterwards. For
     * example, [D1, P1, D2, P2] gives P1=0, P2=1, D1=2, D2=3, with D meaning downloaded.
     */
    fun reorderByDownloaded() {
        val pending = mutableListOf<BookItem>()
        val downloaded = mutableListOf<BookItem>()

        for (item in this) {
            if (item.isDownloaded) {
                downloaded.add(item)
            } else {
                pending.add(item)
            }
        }

        for ((index, item) in pending.withIndex()) {
            item.order = index
        }
        for ((index, item) in downloaded.withIndex()) {
            item.order = pending.size + index
        }
    }

    fun indexOfBidInDownloaded(bid: String): Int {
        // Indexes within the pending, unlocked subset only, and a missing bid becomes 0, the same
        // as the first item.
        val downloadedList = this.filter { it.isPending && !it.isLocked }
        val index = downloadedList.indexOfFirst { bid.equals(it.bid, ignoreCase = true) }
        return index.coerceAtLeast(0)
    }

    fun filterNotDownloaded(context: Context?): BookList {
        val result = BookList()

        val notDownloaded = filter {
            // An item is kept only if it is unlocked, not flagged downloaded, and has no stored
            // download for its bid.
            !it.isLocked && !it.isDownloaded && !DownloadStore.getInstance(context).hasDownload(it.bid)
        }

        result.addAll(notDownloaded)

        return result
    }

    fun loadStatuses(context: Context) {
        for (bookItem in this) {
            bookItem.loadStatus(context)
        }
    }

    fun addBook(book: Book) {
        // Using the current size as the order places the new item after existing orders.
        super.add(BookItem.create(book, size))
    }

    fun filterAvailableBooks(allBooks: List<Book>): List<Book> {
        val bids = map { it.bid }

        // Bid membership here is exact, unlike the case-insensitive lookups.
        return allBooks.filter { bids.contains(it.bid) }.filter { !it.expired }.filter {
            it.status == Book.STATUS_NOT_DOWNLOADED
        }
    }

    fun findPlayableBid(bid: String): String {
        val pendingBooks = filter { it.isPending && !it.isLocked }
        // Matches the bid exactly among pending, unlocked items.
        val playingBook = pendingBooks.find { it.bid == bid }
                ?: // Book is not among the pending, unlocked items
                return ""

        return playingBook.bid
    }

    fun setBooks(books: List<Book>) {
        super.clear()

        for ((index, book) in books.withIndex()) {
            // Each item's order equals its position in the given list.
            super.add(BookItem.create(book, index))
        }
    }

    fun clearMarks() {
        setAllMarked(false)
    }

    fun setAllMarked(marked: Boolean) {
        for (item in this) {
            item.isMarked = marked
        }
    }

    fun removeBook(book: Book) {
        val item = this.firstOrNull { it.bid == book.bid }
        item?.let {
            super.remove(it)
        }
    }

    fun toggleBook(book: Book) {
        // Adding does not check whether the bid is already present.
        if (book.isSelected) {
            addBook(book)
        } else {
            removeBook(book)
        }
    }

    fun setSizeForBid(bid: String, downloadedSize: Long) {
        // Only the first case-insensitive match is updated, and the call does nothing when none
        // matches.
        find { bid.equals(it.bid, ignoreCase = true) }?.size = downloadedSize
    }

    fun setStatusForBid(bid: String, newStatus: Int) {
        find { bid.equals(it.bid, ignoreCase = true) }?.status = newStatus
    }

    fun sortByOrder() {
        // Sorts by ascending order, and ties are broken by bid ignoring case, so order 2 "A" comes
        // before order 2 "b".
        sortWith { item1, item2 ->
            when {
                item1.order == item2.order -> {
                    // Same order, sort by bid
                    item1.bid.compareTo(item2.bid, ignoreCase = true)
                }
                item1.order > item2.order -> {
                    1
                }
                else -> {
                    -1
                }
            }
        }
    }

    fun hasPendingItem(): Boolean {
        return any { it.isPending }
    }

    fun updateItemFromDatabase(context: Context?, bid: String) {
        val item = firstOrNull { bid.equals(it.bid, ignoreCase = true) }
        if (item != null) {
            // Only the size is refreshed here, whereas loadFromDatabase also copies the status.
            val record = DownloadStore.getInstance(context).findUserDownload(bid)
            if (record != null) {
                item.size = record.downloadedSize
            }
        }
    }

    fun loadFromDatabase(context: Context?) {
        for (item in this) {
            // Items without a stored record keep their current status and size.
            val record = DownloadStore.getInstance(context).findUserDownload(item.bid)
            if (record != null) {
                item.status = record.status
                item.size = record.downloadedSize
            }
        }
    }

    companion object {

        const val MAX_TRACK = 30

        const val serialVersionUID = 2021012802L
    }
}
