/*
 * Contract for book menu actions; BookDeleteAction returns false when it shows nothing.
 */
package app.bookmenu

import android.content.Context
import com.fenvalio.model.books.Book

interface BookMenuAction {
    fun handleBookAction(context: Context, book: Book): Boolean
}
