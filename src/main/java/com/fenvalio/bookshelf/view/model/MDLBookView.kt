/*
 * A FrameLayout book cell that adds a course progress bar and hands every BookStateView call to a
 * BookStateDelegate. updateMdlStage sets the bar's max, progress and visibility from a Book, then
 * binds that book through the delegate; onFinishInflate registers this view as the delegate's
 * root.
 */
package com.fenvalio.bookshelf.view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.fenvalio.bookshelf.view.BookStateDelegate
import com.fenvalio.bookshelf.view.BookStateView
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

class MDLBookView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), BookStateView {

    private val delegate = BookStateDelegate()
    /**
     * Resolved on first use, so reading it before the layout holding mdl_progress is inflated
     * makes the !! throw.
     */
    private val mdlStageProgress: ProgressBar by lazy { findViewById(R.id.mdl_progress)!! }

    /**
     * Passing true disables the bar and marks the book expired through the delegate; false does
     * the reverse.
     */
    fun setProgressEnabled(isDisabled: Boolean) {
        mdlStageProgress.isEnabled = !isDisabled
        setExpired(isDisabled)
    }

    fun setCompletedProgress(progress: Int) {
        // Writes only while the bar is below its max, so a full bar stays full: with max 10 and
        // progress 10, a call with 3 leaves 10.
        if (mdlStageProgress.progress < mdlStageProgress.max) {
            mdlStageProgress.progress = progress
        }
    }

    fun updateMdlStage(book: Book) {
        mdlStageProgress.max = book.maxProgress
        // A zero count resets the progress.
        if (book.mdlActivityCompletedCount != 0) {
            mdlStageProgress.progress = book.mdlActivityCompletedCount
        } else {
            mdlStageProgress.progress = 0
        }
        // GONE hides the bar and frees its space for books that are not course books.
        mdlStageProgress.visibility = if (book.isCourseBook) VISIBLE else GONE
        bindBook(book)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        attachRootView(this)
    }

    override fun bindBook(book: Book) {
        delegate.bindBook(book)
    }

    override fun updateBookState(book: Book) {
        delegate.updateBookState(book)
    }

    override fun updateDownloadState(book: Book) {
        delegate.updateDownloadState(book)
    }

    override fun updateProgress(progress: Int) {
        delegate.updateProgress(progress)
    }

    override fun setBookStatus(book: Book) {
        delegate.setBookStatus(book)
    }

    override fun setDimensions(width: Int, height: Int) {
        delegate.setDimensions(width, height)
    }

    override fun attachRootView(root: View) {
        delegate.attachRootView(root)
    }

    override fun getDownloadProgress(): Float = delegate.getDownloadProgress()

    override fun setBookSelected(isSelected: Boolean) {
        delegate.setBookSelected(isSelected)
    }

    override fun setExpired(expired: Boolean) {
        delegate.setExpired(expired)
    }

    override fun setBadgeVisibility(isVisible: Boolean) {
        delegate.setBadgeVisibility(isVisible)
    }

    override fun setSelectedVisibility(isVisible: Boolean) {
        delegate.setSelectedVisibility(isVisible)
    }

}
