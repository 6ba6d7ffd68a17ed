/*
 * Maps each AssignmentSource call to one RecentStageDao call: insert to replace, delete to delete,
 * setRecentStage to update, and findStage to findRecentStage by book id and assignment id.
 */
package assignment

import com.fenvalio.database.dao.RecentStageDao
import entity.RecentStage

/**
 * AssignmentSource backed by the Room DAO of the recent-stage database.
 */
class DataSourceImpl(private val dao: RecentStageDao) : AssignmentSource {

    override fun insert(recentStage: RecentStage) = dao.replace(recentStage)

    override fun delete(recentStage: RecentStage) = dao.delete(recentStage)

    override fun findStage(bid: String, assignmentId: Int): RecentStage = dao.findRecentStage(bid, assignmentId)

    override fun setRecentStage(recentStage: RecentStage) = dao.update(recentStage)
}
