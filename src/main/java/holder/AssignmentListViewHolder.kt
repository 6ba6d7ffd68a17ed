package holder

import android.content.Context
import android.view.View
import com.fenvalio.bookshelf.holder.ListBookHolder
import com.fenvalio.model.assignment.AssignmentStatus
import com.fenvalio.model.books.Book

/**
 * A list row of an assignment's books: the shelf's list row, shown with its controls disabled
 * while the assignment is not active (expired or paused).
 */
class AssignmentListViewHolder(
    context: Context,
    view: View,
    private val assignmentStatus: AssignmentStatus
) : ListBookHolder(context, view) {

    override fun bind(book: Book?) {
        super.bind(book)
        if (!assignmentStatus.isActive()) {
            setExpired(true)
        }
    }
}
