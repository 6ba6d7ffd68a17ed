package com.fenvalio.bookshelf

import android.content.Context
import com.fenvalio.model.books.Book
import com.taldaro.BookStoragePaths
import com.taldaro.database.DownloadStore

/**
 * Fills a shelf book with what the device holds for it: its download record (Book.item) and the
 * folder the downloader unpacks it into (files root + bid, as DownloadTask writes it).
 */
object BookshelfBookLoader {

    /** Returns [book] with item and baseDir set; item stays null when the book was never downloaded. */
    fun loadBook(context: Context, book: Book): Book {
        book.item = DownloadStore.getInstance(context).findDownload(book.bid)
        book.baseDir = BookStoragePaths.getRootDir(BookStoragePaths.ROOT_TYPE_FILES) + book.bid
        return book
    }

    /**
     * Reloads the device state of the listed books with id [bid] (ignoring case), or of all of them
     * when [bid] is null, after a download changed it.
     */
    fun export(context: Context, books: List<Book>, bid: String?) {
        books.filter { bid == null || it.bid.equals(bid, ignoreCase = true) }
            .forEach { loadBook(context, it) }
    }
}
