package com.fenvalio.bookshelf.repository

import android.content.Context
import com.fenvalio.bookshelf.datasource.LocalBookshelfDataSource
import com.fenvalio.bookshelf.datasource.RemoteBookshelfDataSource
import com.fenvalio.model.books.Book
import network.NetworkUtil
import java.io.IOException

/**
 * The shelf: fetched from the server when the device is online (and kept on the device with the
 * local download state merged in), otherwise the copy kept on the device.
 */
class BookshelfRepository(
    private val context: Context,
    private val localDataSource: LocalBookshelfDataSource,
    private val remoteDataSource: RemoteBookshelfDataSource
) {

    /** The books to show, and the server's refusal code when the fetch failed (0 otherwise). */
    data class Shelf(val books: List<Book>, val errorCode: Int = 0)

    fun cachedBooks(): List<Book> = localDataSource.getBooks()

    suspend fun loadBooks(): Shelf {
        if (!NetworkUtil.isConnected(context)) {
            return Shelf(localDataSource.getBooks())
        }
        return try {
            when (val result = remoteDataSource.fetchBooks()) {
                is RemoteBookshelfDataSource.Result.Success -> {
                    val books = localDataSource.mergeDownloadState(result.books)
                    localDataSource.saveBooks(books)
                    Shelf(books)
                }
                is RemoteBookshelfDataSource.Result.Failure -> Shelf(localDataSource.getBooks(), result.code)
            }
        } catch (e: IOException) {
            Shelf(localDataSource.getBooks())
        }
    }

    fun saveBooks(books: List<Book>) = localDataSource.saveBooks(books)
}
