/*
 * Contract to add, remove, update and find RecentStage entries by bid and assignment id.
 */
package app.recent

import entity.RecentStage

interface AssignmentStore {

    fun addAssignment(stage: RecentStage)

    fun removeAssignment(stage: RecentStage)

    fun findStage(bid: String, assignmentId: Int): RecentStage?

    fun updateRecentStage(stage: RecentStage)
}
