/*
 * Models an assignment as a window of time with a list of books. It formats due-date, title and
 * progress strings from Android string resources, and tracks completion as reading progress
 * arrives. valueOf builds an instance from a REST container, turning since and until from seconds
 * into milliseconds and sorting the books. The update methods change the books in assignedBooks
 * whose bid matches, ignoring case. numberOfBooksCompleted only changes when
 * updateCompleteBookCount is called afterwards. setExpiredIfTimestampElapsed can move status to
 * EXPIRED, and that choice decides which templates the due-date messages use.
 */
package com.fenvalio.model.assignment

import android.content.Context

import resources.R

import com.fenvalio.database.ReadingLog
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.assignment.AssignmentListContainer
import com.fenvalio.rest.response.mdl.UserBook
import com.fenvalio.rest.response.mdl.convertSecond
import com.fenvalio.utils.DateUtils
import com.fenvalio.utils.LocaleTimeFormatter

import app.coreutils.time.DateChecks

import java.io.Serializable
import java.util.Comparator
import java.util.Locale

import org.apache.commons.lang3.StringUtils

private const val TYPE_MDL = "MDL"
private const val TYPE_MDR = "MDR"

data class Assignment(
    val assignmentId: Int,
    val type: String,
    val since: Long,
    var until: Long,
    val numberOfBooksAssigned: Int,
    var numberOfBooksCompleted: Int = 0,
    var status: AssignmentStatus?,
    var assignedBooks: List<Book>
) : Serializable {
    /**
     * Picks the expired or due template by status and formats the millisecond value of until with
     * it. For a Spanish default locale it then inserts the day of week, and it normalizes the
     * AM/PM marker last.
     */
    private fun getFormattedDueDate(context: Context): String {
        val dueDateTemplate = context.getString(
            if (status == AssignmentStatus.EXPIRED) R.string.assignment_expired_date_time_format
            else R.string.assignment_due_date_time_format
        )
        var dueDate = DateUtils.formatDate(until, dueDateTemplate)
        if (Locale.getDefault().language == "es") {
            dueDate = LocaleTimeFormatter.addDayOfWeek(dueDate, until)
        }

        return LocaleTimeFormatter.normalizeAmPm(dueDate)
    }

    private fun isTypeCoursebook(): Boolean {
        return this.type == TYPE_MDL
    }

    private fun isTypeSpindle(): Boolean {
        return this.type == TYPE_MDR
    }

    /**
     * The outer resource is chosen by the same EXPIRED check as the inner template, so the wording
     * and the date format always agree.
     */
    fun getDueDateMessage(context: Context): String {
        return context.getString(
            if (status == AssignmentStatus.EXPIRED)
                R.string.assignment_expired_date
            else R.string.assignment_due_date, this.getFormattedDueDate(context)
        )
    }

    /**
     * An MDL assignment gives "completed/assigned", for example 3 and 5 give "3/5". Any other type
     * puts the completed count in front of the stringId resource formatted with the assigned
     * count.
     */
    fun getRemainDateMessage(stringId: Int, context: Context): String {
        return if (this.isTypeCoursebook())
            "$numberOfBooksCompleted/$numberOfBooksAssigned"
        else
            numberOfBooksCompleted.toString() + context.getString(stringId, numberOfBooksAssigned)
    }

    fun getTitle(context: Context): String {
        val dateFormat = context.getString(R.string.assignmenttitle_date_format)
        val assignedTime = DateUtils.formatDate(since, dateFormat)
        return context.getString(R.string.assignmenttitle, assignedTime)
    }

    /**
     * A null bid is passed on to equalsIgnoreCase as it is, so it can only match a book whose bid
     * is also null.
     */
    fun hasBook(bid: String?): Boolean {
        return this.assignedBooks.any {
            StringUtils.equalsIgnoreCase(it.bid, bid)
        }
    }

    /**
     * Only a status whose isActive() is true becomes EXPIRED. A null or inactive status is left as
     * it is, so repeated calls change nothing further.
     */
    fun setExpiredIfTimestampElapsed() {
        if (DateChecks.isPastTimestamp(until)) {
            if (status?.isActive() == true) {
                status = AssignmentStatus.EXPIRED
            }
        }
    }

    /**
     * Updates the assignment stage completion of the matching books of this assignment
     * @param readingLogs are all reading logs, not just reading logs from this assignment
     */
    fun updateAssignmentStageComplete(bid: String?, readingLogs: List<ReadingLog>) {
        // Keeps only the logs whose timestamp lies in the inclusive since..until window, in
        // milliseconds, then hands them to the book. The filter runs again for each matching book.
        val updates = { book: Book? ->
            val assignmentReadingLogs = readingLogs
                .filter { since <= it.timestamp && it.timestamp <= until }
            book?.updateAssignmentStageComplete(assignmentReadingLogs)
        }
        this.assignedBooks.filter { StringUtils.equalsIgnoreCase(it.bid, bid) }.forEach { updates(it) }
    }

    fun updateCompleteBookCount() {
        // MDR counts whole books marked complete, so two complete books out of three give 2. Every
        // other type adds up the MDL subunit counts of all books.
        this.numberOfBooksCompleted = if (this.isTypeSpindle()) {
            this.assignedBooks.count { it.isComplete }
        } else {
            this.assignedBooks.sumOf { it.mdlSubunitCompletedCount }
        }
    }

    fun updateStageComplete(bid: String?, stage: Int) {
        this.assignedBooks.filter { StringUtils.equalsIgnoreCase(it.bid, bid) }
            .forEach { book -> book.updateStageComplete(stage) }
    }

    fun updateStageComplete(bid: String?, contentId: String, activityType: Int) {
        this.assignedBooks.filter { StringUtils.equalsIgnoreCase(it.bid, bid) }
            .forEach { book -> book.updateMDLCompleted(activityType, contentId) }
    }

    companion object {
        /**
         * Books are ordered by target, then difficulty, then level id, then title, with null
         * titles placed last.
         */
        private val ASSIGNMENT_COMPARATOR =
            Comparator.comparing(Book.SORT_BY_TARGET)
                .thenComparing(Book.SORT_BY_LEVEL_DIFFICULT)
                .thenComparing(Book.SORT_BY_LEVEL_ID)
                .thenComparing(Book.SORT_BY_TITLE, Comparator.nullsLast(Comparator.naturalOrder()))

        fun valueOf(container: AssignmentListContainer): Assignment {
            return Assignment(
                container.assignmentId,
                container.type,
                container.since.convertSecond() * 1000,
                container.until.convertSecond() * 1000,
                container.statistics.total.contents,
                container.statistics.total.contentsCompleted,
                AssignmentStatus.valueOf(container.status),
                container.assignedBooks.map(UserBook::toDomainBook).sortedWith(ASSIGNMENT_COMPARATOR)
            )
        }
    }
}
