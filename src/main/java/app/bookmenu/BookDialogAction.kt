/*
 * Opens the delete dialog, with its final flag false, only for statuses 4, 6 and 5, yet returns
 * true for every book, whether or not a dialog is shown.
 */
package app.bookmenu

import android.content.Context
import com.fenvalio.model.books.Book
import com.fenvalio.util.DeleteBookDialog

class BookDialogAction(private val parentView: String) : BookMenuAction {

    override fun handleBookAction(context: Context, book: Book): Boolean {
        if (listOf(
                4,
                6,
                5,
            ).contains(book.status)) {
            DeleteBookDialog(context, book, parentView, false).show()
        }
        return true
    }
}
