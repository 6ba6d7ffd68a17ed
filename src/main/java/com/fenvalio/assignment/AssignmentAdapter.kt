/*
 * Shows Assignment cards in a RecyclerView: setAssignments swaps in a whole new list, and each
 * holder pushes its assignment into a data-binding layout and fills the status text. Tapping a
 * card opens the assignment currently bound to that holder through AppNavigator. The two companion
 * binding adapters color a card's info text and progress bar from the assignment's status, and
 * leave the colors unchanged when the status is null.
 */
package com.fenvalio.assignment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.fenvalio.AppNavigator
import com.fenvalio.model.assignment.Assignment
import com.taldaro.orc.R
import com.taldaro.orc.databinding.AssignmentCardItemBinding

class AssignmentAdapter : RecyclerView.Adapter<AssignmentAdapter.AssignmentViewHolder>() {

    private var assignments: List<Assignment> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setAssignments(assignments: List<Assignment>) {
        // The caller's list is kept by reference, and notifyDataSetChanged redraws every row
        // because no diff between the old and new lists is worked out.
        this.assignments = assignments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = assignments.size

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) = holder.bind(assignments[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder =
        AssignmentViewHolder(parent.inflateBinding(R.layout.assignment_card_item))

    class AssignmentViewHolder(
        private val binding: AssignmentCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // The listener is attached once per holder and reads binding.assignment only when clicked,
        // so a recycled holder opens whatever assignment it was last bound to.
        init {
            binding.rootLayout.setOnClickListener { onCardClick() }
        }

        private fun onCardClick() = AppNavigator.openAssignment(binding.rootLayout.context, binding.assignment)

        fun bind(assignment: Assignment) {
            binding.assignment = assignment
            // Applies the bound values now rather than on the next frame, so the row is complete
            // as soon as it is bound.
            binding.executePendingBindings()
            binding.statusView.text =
                assignment.getRemainDateMessage(R.string.assignments_text_progress, binding.root.context)
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("assignmentInfoTextColor")
        fun setAssignmentInfoTextColor(textView: TextView, assignment: Assignment) {
            assignment.status?.let { status ->
                textView.setTextColor(status.getInfoTextColor(textView.context, assignment.until))
            }
        }

        @JvmStatic
        @BindingAdapter("assignmentProgressBarColor")
        fun setAssignmentProgressBarColor(progressBar: ProgressBar, assignment: Assignment) {
            if ( progressBar.context == null ) return
            assignment.status?.let { status ->
                progressBar.progressTintList = ColorStateList.valueOf(status.getProgressColor(progressBar.context))
            }
        }
    }
}
