/*
 * Forwards the given stage to the assignment store's updateRecentStage, with no checks or
 * conversion of its own.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import entity.RecentStage
import javax.inject.Inject
import app.recent.AssignmentStore

class SaveRecentStageUsecase @Inject constructor(private val repository: AssignmentStore) {

    fun saveRecentStage(recentStage: RecentStage) {
        repository.updateRecentStage(recentStage)
    }
}
