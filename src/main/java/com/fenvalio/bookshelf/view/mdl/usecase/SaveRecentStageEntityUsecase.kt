/*
 * Forwards the given stage to the assignment store's addAssignment, adding no checks or conversion
 * of its own.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import entity.RecentStage
import javax.inject.Inject
import app.recent.AssignmentStore

class SaveRecentStageEntityUsecase @Inject constructor(private val repository: AssignmentStore) {
    fun saveRecentStageEntity(recentStageEntity: RecentStage) {
        repository.addAssignment(recentStageEntity)
    }
}
