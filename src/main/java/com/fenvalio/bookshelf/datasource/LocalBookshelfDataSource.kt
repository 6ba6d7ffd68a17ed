package com.fenvalio.bookshelf.datasource

import android.content.Context
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.cache.BookCache

/**
 * The shelf as last loaded, kept on the device (BookCache), so the shelf shows offline. It also
 * holds what only the device knows: whether and how far a book is downloaded.
 */
class LocalBookshelfDataSource(private val context: Context) {

    fun getBooks(): List<Book> = BookCache.get(context)

    fun saveBooks(books: List<Book>) = BookCache.put(context, books)

    /**
     * The server's list with the device's download state carried over from the cached copy of
     * each book. The server's expiry always wins: an expired book stays expired.
     */
    fun mergeDownloadState(remote: List<Book>): List<Book> {
        val local = getBooks().associateBy { it.bid }
        for (book in remote) {
            val cached = local[book.bid] ?: continue
            if (!book.isExpired && cached.status != Book.STATUS_EXPIRED) {
                book.status = cached.status
            }
            book.totalSize = cached.totalSize
            book.downloaded = cached.downloaded
            book.baseDir = cached.baseDir
            book.item = cached.item
        }
        return remote
    }
}
