/*
 * Awaits the deferred result; if the deferred failed, await throws and onSuccess is skipped.
 */
package com.fenvalio.bookshelf.viewmodel

import kotlinx.coroutines.Deferred

internal suspend fun awaitFlushSuccess(
    deferred: Deferred<Boolean>,
    onSuccess: (Boolean) -> Unit,
) {
    val success = deferred.await()
    onSuccess(success)
}
