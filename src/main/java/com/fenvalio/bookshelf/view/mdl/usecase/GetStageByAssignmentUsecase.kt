/*
 * Reads the stored stage for a book id and assignment id from the assignment store; a null result
 * comes through unchanged.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import entity.RecentStage
import javax.inject.Inject
import app.recent.AssignmentStore

class GetStageByAssignmentUsecase @Inject constructor(private val repository: AssignmentStore) {

    fun getStageByAssignmentId(bid: String, assignmentId: Int): RecentStage? {
        return repository.findStage(bid, assignmentId)
    }
}
