/*
 * Declares storage operations for RecentStage records, which are looked up by bid and assignment
 * id.
 */
package assignment

import entity.RecentStage

interface AssignmentSource {
    
    fun insert(recentStage: RecentStage)
    fun delete(recentStage: RecentStage)
    fun findStage(bid: String, assignmentId: Int): RecentStage
    fun setRecentStage(recentStage: RecentStage)
}
