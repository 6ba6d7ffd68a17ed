/*
 * Offers delete options for a book in a list dialog and routes the chosen index to a delete
 * dialog, a GameHelper.requestGames call, or dismissal. handleBookAction returns true only when
 * the dialog was shown, and canDelete decides that from the book's status and item.
 */
package app.bookmenu

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenvalio.model.books.Book
import com.fenvalio.rest.helper.GameHelper
import com.fenvalio.util.DeleteBookDialog
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import network.NetworkUtil

class BookDeleteAction(private val parentView: String) : BookMenuAction {

    override fun handleBookAction(context: Context, book: Book): Boolean {

        val builder = AlertDialog.Builder(
            context
        )

        if (canDelete(book)) {
            builder.setItems(
                context.resources.getStringArray(R.array.book_delete_options)
            ) { dialog, which ->

                onDeleteOptionSelected(context, book, this, dialog, which)

            }.show()

            return true
        }

        return false
    }

    private fun canDelete(book: Book): Boolean {
        // Statuses 3, 7 and 11 block the menu, and so does a book with no item.
        return book.status !in listOf(
            3,
            7,
            11,
        ) && book.item != null
    }

    // indexes follow R.array.book_delete_options
    private fun onDeleteOptionSelected(context: Context, book: Book, parent: BookDeleteAction, dialog: DialogInterface, which: Int) {
        when (which) {
            // Options 0 and 1 open the same delete dialog and differ only in its final flag, false
            // then true.
            0 -> DeleteBookDialog(context, book, parent.parentView, false).show()
            1 -> DeleteBookDialog(
                context, book,
                parent.parentView, true
            ).show()
            2 ->
                if (NetworkUtil.isNetworkAvailable(context)) {
                    GameHelper.requestGames(
                        context,
                        book.bids,
                        requestByUser = true,
                        autoUpdate = false
                    )
                } else {
                    context.makeToastFromResource(
                        R.string.viewer_msg_internetneed, Toast.LENGTH_LONG)
                }
            // Any index outside 0 to 3 is ignored.
            3 -> dialog.dismiss()
        }
    }
}
