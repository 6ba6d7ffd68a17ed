/*
 * Passes the given stage to the assignment store's removeAssignment call and returns nothing.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import entity.RecentStage
import javax.inject.Inject
import app.recent.AssignmentStore

class SaveRecentEntityUsecase @Inject constructor(private val repository: AssignmentStore) {
    fun saveRecentEntity(recentEntity: RecentStage) {
        repository.removeAssignment(recentEntity)
    }
}
