package holder

import android.content.Context
import android.view.View
import com.fenvalio.bookshelf.holder.ContextBookHolder
import com.fenvalio.model.assignment.AssignmentStatus
import com.fenvalio.model.books.Book

/**
 * A grid cell of an assignment's books: the shelf's book cell, shown with its controls disabled
 * while the assignment is not active (expired or paused).
 */
class AssignmentGridViewHolder(
    context: Context,
    view: View,
    private val assignmentStatus: AssignmentStatus
) : ContextBookHolder(context, view) {

    override fun bind(book: Book?) {
        super.bind(book)
        if (!assignmentStatus.isActive()) {
            setExpired(true)
        }
    }
}
