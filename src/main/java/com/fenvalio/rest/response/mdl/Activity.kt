/*
 * Keeps a book's units and subunits, each subunit carrying three MDL stage flags, and answers
 * completion questions from them: how many stages are done, how many subunits have all three done,
 * and whether one level is done. isCompleted sends levels 1 to 3 to the matching subunit's
 * activity record and every other level to the book's mdr record. Reads and writes by content id
 * both go through findSubUnitById, so an unknown id reads as not completed and an update to it
 * changes nothing.
 */
package com.fenvalio.rest.response.mdl

import java.io.Serializable

data class Activity(val bid: String, val book: StudyRecord, var units: List<ActivityUnit?>?) : Serializable {
    /**
     * Walks the subunits of all units lazily, skipping null units and null subunit lists, and
     * returns the first match, so with a duplicated id the earliest unit wins.
     */
    private fun findSubUnitById(subUnitId: String): ActivityUnit.SubUnit? =
        this.units?.asSequence()?.flatMap { unit -> unit?.subunits?.asSequence() ?: emptySequence() }
            ?.find { it.subunitId == subUnitId }

    private fun isCoursebook(level: Int) = (level == 1) || (level == 2) || (level == 3)

    private fun isSpindleCompleted(level: Int) = book.mdr.isCompleted(level)

    /**
     * Adds one per true stage flag, so a subunit with stage1 and stage3 set adds 2; a null units
     * list gives 0.
     */
    fun getMDLActivityCompletedCount(): Int {
        var totalCompletedActivity = 0

        this.units?.forEach { unit ->
            var unitCompletedActivityCount = 0
            unit?.subunits?.forEach { subUnit ->
                val mdlActivityCompleted = subUnit.activityRecord.mdlCompleted.completed
                var subUnitCompletedActivityCount = 0
                if (mdlActivityCompleted.stage1) subUnitCompletedActivityCount += 1
                if (mdlActivityCompleted.stage2) subUnitCompletedActivityCount += 1
                if (mdlActivityCompleted.stage3) subUnitCompletedActivityCount += 1
                unitCompletedActivityCount += subUnitCompletedActivityCount
            }
            totalCompletedActivity += unitCompletedActivityCount
        }

        return totalCompletedActivity
    }

    fun getMDLSubunitCompletedCount(): Int {
        var totalCompletedSubUnit = 0

        this.units?.forEach { unit ->
            var completedSubUnit = 0
            if (!unit?.subunits.isNullOrEmpty()) {
                unit?.subunits?.forEach { subUnit ->
                    val mdlActivityCompleted = subUnit.activityRecord.mdlCompleted.completed
                    // A subunit counts only when all three stages are set; two of three adds
                    // nothing.
                    if (mdlActivityCompleted.stage1 && mdlActivityCompleted.stage2 && mdlActivityCompleted.stage3) completedSubUnit += 1
                }
            }
            totalCompletedSubUnit += completedSubUnit
        }

        return totalCompletedSubUnit
    }

    fun isCompleted(level: Int, contentId: String? = null): Boolean =
        if (isCoursebook(level)) isMDLCompleted(contentId ?: "", level)
        else isSpindleCompleted(level)

    fun isMDLCompleted(contentId: String, level: Int): Boolean {
        val subUnit = findSubUnitById(contentId)

        // A missing subunit or record reads as not completed.
        return subUnit?.activityRecord?.isCompleted(level) ?: false
    }

    fun updateMDLCompleted(contentId: String, level: Int) {
        val subUnit = findSubUnitById(contentId)
        val completed = subUnit?.activityRecord?.mdlCompleted?.completed

        // Levels other than 1 to 3 fall through and change nothing; flags are only ever set to
        // true here, never cleared.
        when (level) {
            1 -> {
                completed?.stage1 = true
            }
            2 -> {
                completed?.stage2 = true
            }
            3 -> {
                completed?.stage3 = true
            }
        }
    }
}
