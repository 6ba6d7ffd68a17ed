/*
 * Implements AssignmentStore by forwarding each call unchanged to the AssignmentSource it is
 * given: add maps to insert, remove to delete, and update to setRecentStage.
 */
package app.recent

import assignment.AssignmentSource
import entity.RecentStage

/**
 * AssignmentStore over an AssignmentSource.
 */
class RepositoryImpl(private val datasource: AssignmentSource) : AssignmentStore {

    override fun addAssignment(stage: RecentStage) = datasource.insert(stage)

    override fun removeAssignment(stage: RecentStage) = datasource.delete(stage)

    override fun findStage(bid: String, assignmentId: Int): RecentStage? = datasource.findStage(bid, assignmentId)

    override fun updateRecentStage(stage: RecentStage) = datasource.setRecentStage(stage)
}
