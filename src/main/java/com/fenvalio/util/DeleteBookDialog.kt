/*
 * Builds a confirmation dialog for deleting either one book or all finished books. The flag picks
 * both the message and the action. The bulk case posts a delete request on the event bus, and the
 * single case runs DeleteBookTask.
 */
package com.fenvalio.util

import android.app.AlertDialog
import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.model.books.Book
import com.taldaro.orc.R
import library.LibraryEvents.DeleteBookRequest

class DeleteBookDialog(
    context: Context,
    book: Book,
    parentView: String,
    deleteReadCompleteBooks: Boolean
) : AlertDialog.Builder(context) {
    init {
        setCancelable(true)
        setTitle(context.getString(R.string.viewer_button_delete))
        val strID = if (deleteReadCompleteBooks)
            R.string.library_msg_deleteall
        else
            R.string.library_msg_deletetitle
        // Only the single-book message is formatted with the book title.
        val message = if (deleteReadCompleteBooks) context.getString(strID) else
            context.getString(strID, book.title)
        setMessage(message)
        // Runs on confirm. Cancel only dismisses the dialog, and so does tapping outside it,
        // because the dialog is cancelable.
        setPositiveButton(context.resources.getString(R.string.okay)) { _, _ ->
            if (deleteReadCompleteBooks) {
                postDeleteEvent(book, parentView)
            } else {
                DeleteBookTask(context, book).execute()
            }
        }
        setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
    }

    private fun postDeleteEvent(book: Book, parentView: String) {
        EventBusHolder.post(DeleteBookRequest(book, parentView, 5))
    }
}
