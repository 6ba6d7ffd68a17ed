package com.fenvalio.bookshelf.view

import android.view.View
import com.fenvalio.model.books.Book

/**
 * A book cell of the shelf (MDRBookView for spindle books, MDLBookView for course books). The two
 * views name the same calls differently; each name here forwards to its twin, so a view overrides
 * one name of every pair and answers to both.
 */
interface BookStateView {
    fun bindBook(book: Book)

    fun showDownloadState(book: Book) { updateDownloadState(book) }
    fun updateDownloadState(book: Book) { showDownloadState(book) }

    fun showCompletedState(book: Book) { updateBookState(book) }
    fun updateBookState(book: Book) { showCompletedState(book) }

    fun setDownloadProgress(progress: Int) { updateProgress(progress) }
    fun updateProgress(progress: Int) { setDownloadProgress(progress) }

    fun showExpiredState(book: Book) { setBookStatus(book) }
    fun setBookStatus(book: Book) { showExpiredState(book) }

    fun setSize(width: Int, height: Int) { setDimensions(width, height) }
    fun setDimensions(width: Int, height: Int) { setSize(width, height) }

    fun initViews(root: View) { attachRootView(root) }
    fun attachRootView(root: View) { initViews(root) }

    fun setSelectedState(selected: Boolean) { setBookSelected(selected) }
    fun setBookSelected(isSelected: Boolean) { setSelectedState(isSelected) }

    fun setExpiredState(expired: Boolean) { setExpired(expired) }
    fun setExpired(expired: Boolean) { setExpiredState(expired) }

    /** Download progress out of [BookStateDelegate.PROGRESS_MAX]. */
    fun getDownloadProgress(): Float

    fun setBadgeVisibility(visible: Boolean)
    fun setSelectedVisibility(visible: Boolean)
}
