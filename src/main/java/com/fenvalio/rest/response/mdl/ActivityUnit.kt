package com.fenvalio.rest.response.mdl

import java.io.Serializable

/**
 * One unit of a course book with its subunits and the count of finished activities.
 */
data class ActivityUnit(
    val unitTitle: String?,
    var subunits: List<SubUnit>?,
    val completed: ActivityCompleted
) : Serializable {

    data class ActivityCompleted(val activityCount: Int, val completedCount: Int) : Serializable

    data class SubUnit(val subunitId: String, val activityRecord: ActivityRecord) : Serializable

    data class MDLCompleted(val completed: com.fenvalio.rest.response.mdl.MDLCompleted) : Serializable

    data class ActivityRecord(val mdlCompleted: MDLCompleted) : Serializable {
        fun isAnyCompleted(): Boolean =
            mdlCompleted.completed.let { it.stage1 || it.stage2 || it.stage3 }

        /** Levels other than 1 to 3 are never completed. */
        fun isCompleted(level: Int): Boolean = when (level) {
            1 -> mdlCompleted.completed.stage1
            2 -> mdlCompleted.completed.stage2
            3 -> mdlCompleted.completed.stage3
            else -> false
        }
    }
}
