/*
 * Binds one Book to a row that may show a spindle view (mdrBookView), a course view (mdlBookView)
 * or both, and applies download, status, stage and progress events to it. bind must run before any
 * other method, because book is lateinit. handleEvent returns true when the event was applied:
 * events are matched on bid, except MdlProgressEvent, which always returns true. Taps and long
 * presses go to policies set after construction, and do nothing without one.
 */
package com.fenvalio.bookshelf.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookmenu.BookActionListener
import app.bookmenu.BookMenuAction
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import com.fenvalio.bookshelf.view.chooser.MDRBookView
import com.fenvalio.bookshelf.view.model.MDLBookView
import com.fenvalio.mdl.MdlProgressEvent
import com.fenvalio.model.books.Book
import com.taldaro.orc.R
import session.StageEvents.StageCompleteEvent

/**
 * The constructor passes this to the view as its click listeners while subclasses are still
 * unbuilt.
 */
@Suppress("LeakingThis")
open class BookHolder(protected var context: Context, val view: View) :
    RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {

    private var longClickPolicy: BookMenuAction? = null
    private var clickPolicy: BookActionListener? = null
    protected lateinit var book: Book

    /**
     * Both views are looked up on first use, and !! throws if the layout lacks the id;
     * setSelectedVisible touches both, so any layout used with it needs both ids.
     */
    private val mdrBookView: MDRBookView by lazy { view.findViewById(R.id.mdr_book_view)!! }
    private val mdlBookView: MDLBookView by lazy { view.findViewById(R.id.mdl_book_view)!! }
    /**
     * Last expired state pushed to the spindle view; mdlWasExpired tracks the course view. Controls
     * are toggled only when it changes, and it starts false, so a non-expired book skips the first
     * toggle.
     */
    private var wasExpired: Boolean
    private var mdlWasExpired = false

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
        wasExpired = false
    }

    /**
     * The holder is reused across books, so the flag carries over: after an expired book, binding
     * a non-expired one re-enables progress, while two non-expired books in a row skip the call.
     */
    private fun refreshMdlBook() {
        mdlBookView.updateMdlStage(book)
        if (mdlWasExpired != book.isExpired) {
            mdlBookView.setProgressEnabled(book.isExpired)
            mdlWasExpired = book.isExpired
        }
    }

    private fun refreshMdrBook() {
        mdrBookView.updateBook(book)
        if (wasExpired != book.isExpired) {
            mdrBookView.setControlsDisabled(book.isExpired)
            wasExpired = book.isExpired
        }
    }

    /**
     * Writes into the bound Book object itself, so anything else holding that book sees the new
     * value.
     */
    private fun handleProgressUpdated(event: DownloadProgressEvent): Boolean {
        return if (book.bid == event.bid) {
            book.downloaded = event.downloaded
            updateDownloadState()
            true
        } else {
            false
        }
    }

    private fun handleStatusChanged(event: DownloadStatusEvent): Boolean {
        return if (book.bid == event.bid) {
            book.status = event.status
            // status 4 switches the book view to its completed state
            if (book.status == Book.STATUS_DOWNLOADED) {
                showCompleted()
            }
            updateStatusView()
            true
        } else {
            false
        }
    }

    /**
     * A stage outside 1 to 5 sets no flag but still redraws and returns true; only the spindle
     * view is redrawn, even for a course book.
     */
    private fun handleActivityComplete(event: StageCompleteEvent): Boolean {
        return if (book.bid == event.bid) {
            when (event.stage) {
                1 -> book.completed.stage1 = true
                2 -> book.completed.stage2 = true
                3 -> book.completed.stage3 = true
                4 -> book.completed.stage4 = true
                5 -> book.completed.stage5 = true
            }
            mdrBookView.updateBook(book)
            true
        } else {
            false
        }
    }

    private fun updateDownloadState() {
        if (book.isCourseBook) {
            mdlBookView.updateDownloadState(book)
        } else {
            mdrBookView.showDownloadState(book)
        }
    }

    private fun updateStatusView() {
        if (book.isCourseBook) {
            mdlBookView.setBookStatus(book)
        } else {
            mdrBookView.showExpiredState(book)
        }
    }

    private fun showCompleted() {
        if (book.isCourseBook) {
            mdlBookView.showCompletedState(book)
        } else {
            mdrBookView.showCompletedState(book)
        }
    }

    /**
     * A null book throws at the !!. A book that is both kinds shows both views, and one that is
     * neither hides both. The expired status is written after the views are refreshed, so this
     * draw uses the earlier status.
     */
    open fun bind(book: Book?) {
        this.book = book!!

        mdlBookView.visibility = if (book.isCourseBook) View.VISIBLE else View.GONE
        mdrBookView.visibility = if (!book.isSpindleBook) View.GONE else View.VISIBLE

        if (book.isSpindleBook) {
            refreshMdrBook()
        }
        if (book.isCourseBook) {
            refreshMdlBook()
        }
        // expired books are given status 11
        book.status = if (book.isExpired) 11 else book.status
    }

    /**
     * For this and the other course-or-else setters, a book that is not a course book goes to the
     * spindle view, even when bind has hidden it.
     */
    fun setBadgeVisible(isVisible: Boolean) {
        if (book.isCourseBook) {
            mdlBookView.setBadgeVisibility(isVisible)
        } else {
            mdrBookView.setBadgeVisibility(isVisible)
        }
    }

    /**
     * Leaves wasExpired and mdlWasExpired unchanged, so the next bind compares against their
     * values from before this call.
     */
    fun setExpired(isExpired: Boolean) {
        if (book.isCourseBook) {
            mdlBookView.setProgressEnabled(isExpired)
        } else {
            mdrBookView.setControlsDisabled(isExpired)
        }
    }

    open fun handleEvent(event: Any?): Boolean {
        return when (event) {
            is DownloadStatusEvent -> handleStatusChanged(event)
            is DownloadProgressEvent -> handleProgressUpdated(event)
            is MdlProgressEvent -> {
                // Not checked against bid here, and true is returned even for a book that is not a
                // course book.
                if (book.isCourseBook) {
                    book.updateMDLCompleted(event.activityId, event.completed)
                    mdlBookView.setCompletedProgress(book.mdlActivityCompletedCount)
                }
                true
            }
            is StageCompleteEvent -> handleActivityComplete(event)
            else -> false
        }
    }

    fun setSelected(selected: Boolean) {
        if (book.isCourseBook) {
            mdlBookView.setSelectedState(selected)
        } else {
            mdrBookView.setSelectedState(selected)
        }
    }

    fun setDimensions(width: Int, height: Int) {
        if (book.isCourseBook) {
            mdlBookView.setDimensions(width, height)
        } else {
            mdrBookView.setSize(width, height)
        }
    }

    fun setClickPolicy(clickPolicy: BookActionListener?) {
        this.clickPolicy = clickPolicy
    }

    fun setLongClickPolicy(longClickPolicy: BookMenuAction?) {
        this.longClickPolicy = longClickPolicy
    }

    fun setSelectedVisible(visible: Boolean) {
        mdlBookView.setSelectedVisibility(visible)
        mdrBookView.setSelectedVisibility(visible)
    }

    override fun onClick(v: View) {
        clickPolicy?.onBookAction(context, book, v)
    }

    /**
     * Without a policy this returns false, so Android treats the long press as not consumed.
     */
    override fun onLongClick(v: View): Boolean {
        return longClickPolicy?.handleBookAction(context, book) ?: false
    }
}
