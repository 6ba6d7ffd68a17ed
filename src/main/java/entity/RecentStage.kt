package entity

import androidx.room.Entity

/**
 * The MDL stage a user last opened for a book within an assignment: one row of recent_stage,
 * keyed by bid and assignmentId. level is the level option shown, stage the activity (1 to 3).
 */
@Entity(tableName = "recent_stage", primaryKeys = ["bid", "assignmentId"])
data class RecentStage(
    val bid: String,
    val assignmentId: Int,
    val unitIndex: Int,
    val subunitIndex: Int,
    val level: String,
    val stage: Int
) {
    /** Units are the groups of the stage list, so the group to expand is the unit. */
    val groupIndex: Int
        get() = unitIndex
}
