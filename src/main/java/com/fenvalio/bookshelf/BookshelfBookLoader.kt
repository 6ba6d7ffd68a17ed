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
}
