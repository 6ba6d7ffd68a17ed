/*
 * Callback for a tap on a book, given its view and context.
 */
package app.bookmenu

import android.content.Context
import android.view.View
import com.fenvalio.model.books.Book

interface BookActionListener {
    fun onBookAction(context: Context?, book: Book?, view: View)
}
