/*
 * Awaits the deferred Boolean and passes it to onSuccess, even when it is false.
 */
package com.fenvalio.bookshelf.viewmodel

import kotlinx.coroutines.Deferred

internal suspend fun awaitPendingLogsFlush(
    deferred: Deferred<Boolean>,
    onSuccess: (Boolean) -> Unit,
) {
    val success = deferred.await()
    onSuccess(success)
}
