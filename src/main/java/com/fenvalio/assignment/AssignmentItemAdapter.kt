/*
 * Bookshelf adapter for the books of one assignment, where every row uses the single layout chosen
 * by the viewType given to the constructor. getItemViewType returns that value for every position,
 * so onCreateViewHolder builds only grid holders (2) or only list holders (1), and throws for any
 * other value. Each holder gets the assignment status, a click action carrying the status and the
 * optional assignment id, and a long-click dialog action, both tagged "From-Assignment".
 */
package com.fenvalio.assignment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.bookmenu.AssignmentBookAction
import app.bookmenu.BookDialogAction
import com.fenvezo.widget.inflateAs
import holder.AssignmentGridViewHolder
import holder.AssignmentListViewHolder
import com.fenvalio.bookshelf.adapter.BaseBookshelfAdapter
import com.fenvalio.bookshelf.holder.BookHolder
import com.fenvalio.model.assignment.AssignmentStatus
import com.taldaro.orc.R

class AssignmentItemAdapter(
    context: Context,
    viewType: Int,
    private val assignmentStatus: AssignmentStatus,
    private val assignmentId: Int?
) : BaseBookshelfAdapter(context, viewType) {

    private fun createGridHolder(parent: ViewGroup): AssignmentGridViewHolder {
        return AssignmentGridViewHolder(context, inflateGridItem(parent), assignmentStatus).apply {
            setClickPolicy(AssignmentBookAction("From-Assignment", assignmentStatus, assignmentId))
            setLongClickPolicy(BookDialogAction("From-Assignment"))
        }
    }

    private fun createListHolder(parent: ViewGroup): AssignmentListViewHolder {
        return AssignmentListViewHolder(context, inflateListItem(parent), assignmentStatus).apply {
            setClickPolicy(AssignmentBookAction("From-Assignment", assignmentStatus, assignmentId))
            setLongClickPolicy(BookDialogAction("From-Assignment"))
        }
    }

    private fun inflateGridItem(parent: ViewGroup): View {
        return parent.inflateAs(R.layout.assignment_grid_item)
    }

    private fun inflateListItem(parent: ViewGroup): View {
        return parent.inflateAs(R.layout.assignment_list_item)
    }

    /**
     * With no payloads this falls back to the full two-argument bind; otherwise each payload goes
     * to the holder's handleEvent in list order and the row is not fully rebound.
     */
    override fun onBindViewHolder(holder: BookHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { event ->
                holder.handleEvent(event)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookHolder {
        // 1 is the list layout, 2 the grid layout
        return when (viewType) {
            2 -> createGridHolder(parent)
            1 -> createListHolder(parent)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemCount(): Int = books.size

    override fun getItemViewType(position: Int): Int = viewType
}
