/*
 * Guards book taps inside an assignment: an expired or paused assignment, or a book whose
 * isExpired() is true, shows a toast and stops; anything else falls through to the base status
 * handling.
 */
package app.bookmenu

import android.content.Context
import android.view.View
import com.fenvalio.model.assignment.AssignmentStatus
import com.fenvalio.model.books.Book
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R

class AssignmentBookAction(
    parentView: String,
    private val assignmentStatus: AssignmentStatus,
    assignmentId: Int?,
) : BaseBookAction(parentView, assignmentId) {

    override fun onBookAction(context: Context?, book: Book?, view: View) {
        // Assignment status is checked before the book, so an expired assignment shows its own
        // message even when the book is expired too.
        when {
            assignmentStatus == AssignmentStatus.EXPIRED -> {
                context?.makeToastFromResource(R.string.assignment_details_msg_expired, 1)
                return
            }
            assignmentStatus == AssignmentStatus.PAUSED -> {
                context?.makeToastFromResource(R.string.assignments_text_paused, 1)
                return
            }
            book?.isExpired() == true -> {
                context?.makeToastFromResource(R.string.assignment_details_msg_nobook, 1)
                return
            }
        }
        super.onBookAction(context, book, view)
    }
}
