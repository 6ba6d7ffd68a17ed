/*
 * Turns a tap on a book into an action chosen by its numeric status: opening it, cancelling a
 * download, starting a download, or showing a toast. The parentView suffix and assignmentId given
 * at construction matter only when a book is opened.
 */
package app.bookmenu

import android.content.Context
import android.view.View
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.BookDownloader
import com.fenvalio.bookshelf.view.chooser.MDRBookView
import com.fenvalio.bookshelf.view.model.MDLBookView
import com.fenvalio.model.books.Book
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import download.DownloadEvents

open class BaseBookAction(
    private val parentView: String,
    private val assignmentId: Int? = null,
) : BookActionListener {

    override fun onBookAction(context: Context?, book: Book?, view: View) {
        book ?: return

        when (book.status) {
            4 -> openBook(book, context)
            1,
            3 -> {
                // progress is measured out of 360
                if (view is MDRBookView) {
                    val progress = view.getDownloadProgress().toInt()
                    // The downloaded amount is set from the view's progress, so totalSize 1000 at
                    // progress 90 gives 1000 * 90 / 360 = 250.
                    book.downloaded = book.totalSize * progress / 360
                    view.setDownloadProgress(progress)
                } else if (view is MDLBookView) {
                    val progress = view.getDownloadProgress().toInt()
                    book.downloaded = book.totalSize * progress / 360
                    view.updateProgress(progress)
                }

                // The cancel event goes out after the partial progress is stored on the book and
                // shown in the view, for either view type.
                EventBusHolder.post(DownloadEvents.Action.Cancel(book.bid))
            }
            7 -> {
                BookDownloader.download(context, book, true)
            }
            6,
            5,
            10,
            -> {
                BookDownloader.download(context, book, false)
            }
            11 -> {
                context?.makeToastFromResource(R.string.library_text_expire, 1)
            }
            2 -> {
                EventBusHolder.post(DownloadEvents.Action.Cancel(book.bid))
            }
        }
    }

    private fun openBook(book: Book, context: Context?) {
        // Only books of type 0 are opened, and any other type makes the tap do nothing.
        if (book.type == 0) {
            // The suffix match ignores case, so a parentView ending in "from-assignment" also
            // counts.
            val fromAssignment = parentView.endsWith("From-Assignment", ignoreCase = true)

            if (book.isCourseBook()) {
                // context is forced non-null here, so a null context throws when a book is opened.
                AppNavigator.openCourseBook(context!!, book, fromAssignment, assignmentId)
            } else {
                AppNavigator.openBook(context!!, book, fromAssignment)
            }
        }
    }
}
