package com.fenvalio.rest.response.dao.assignment

import com.fenvalio.rest.response.mdl.UserBook

/**
 * One assignment as the server lists it: since/until are ISO local date-times (UTC), status is
 * an AssignmentStatus name and statistics.total counts the assigned and completed contents.
 */
class AssignmentListContainer(
    val assignmentId: Int,
    val type: String,
    val since: String,
    val until: String,
    val status: String,
    val statistics: Statistics,
    val assignedBooks: List<UserBook>
) {
    class Statistics(val total: Total)
    class Total(val contents: Int, val contentsCompleted: Int)
}
