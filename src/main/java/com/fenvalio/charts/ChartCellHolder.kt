package com.fenvalio.charts

import android.content.Context
import android.view.View
import app.bookmenu.BookActionListener
import app.bookmenu.BookMenuAction
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import app.valtalin.ValtaLinRow
import com.fenvalio.bookshelf.view.BookStateDelegate
import com.fenvalio.bookshelf.view.chooser.MDRBookView
import com.fenvalio.model.books.Book
import com.taldaro.downloader.DownloadTask
import com.taldaro.orc.R
import session.StageEvents.StageCompleteEvent

/**
 * One book cell of a reading chart row (R.layout.reading_chart_item_row_cell): shows the book in
 * its MDRBookView, passes taps to the book action and long taps to the book dialog action, and
 * applies download and stage updates for its book.
 */
class ChartCellHolder(private val context: Context, val itemView: View) {

    private val bookView: MDRBookView = itemView.findViewById<MDRBookView>(R.id.reading_chart_book)!!

    var book: Book? = null
        private set

    private var bookAction: BookActionListener? = null
    private var bookDialogAction: BookMenuAction? = null

    init {
        bookView.setOnClickListener { view ->
            bookAction?.onBookAction(context, book, view)
        }
        bookView.setOnLongClickListener {
            val current = book ?: return@setOnLongClickListener false
            bookDialogAction?.handleBookAction(context, current) ?: false
        }
    }

    fun bindBook(book: Book) {
        this.book = book
        bookView.updateBook(book)
    }

    fun setBookAction(action: BookActionListener) {
        bookAction = action
    }

    fun setBookDialogAction(action: BookMenuAction) {
        bookDialogAction = action
    }

    fun setChartSizing(sizing: ValtaLinRow.ChartSizing) {
        bookView.setSize(sizing.thumbnailWidth, sizing.thumbnailHeight)
    }

    /**
     * Applies a download status, download progress or stage completion for this cell's book.
     * Returns false when the payload is about another book (or of another kind).
     */
    fun handlePayload(payload: Any?): Boolean {
        val book = book ?: return false
        when (payload) {
            is DownloadStatusEvent -> {
                if (book.bid != payload.bid) return false
                book.status = payload.status
                bookView.updateBook(book)
            }
            is DownloadProgressEvent -> {
                if (book.bid != payload.bid) return false
                book.downloaded = payload.downloaded
                bookView.showDownloadState(book)
                bookView.setDownloadProgress(payload.progress * BookStateDelegate.PROGRESS_MAX / DownloadTask.PROGRESS_MAX)
            }
            is StageCompleteEvent -> {
                if (book.bid != payload.bid) return false
                book.updateStageComplete(payload.stage)
                bookView.updateBook(book)
            }
            else -> return false
        }
        return true
    }
}
