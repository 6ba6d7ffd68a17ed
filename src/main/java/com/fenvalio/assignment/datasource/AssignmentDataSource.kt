package com.fenvalio.assignment.datasource

import com.fenvalio.model.assignment.Assignment

/** A place assignments are loaded from: the local file cache or the server. */
interface AssignmentDataSource {
    suspend fun loadAssignments(): List<Assignment>?
}
