package com.fenvalio.utils.mdr

import android.content.Context

/**
 * Records the end of a stage of a book (bid), completed or not; the subclasses do it on the server
 * or in the local reading log.
 */
abstract class MdrAction(
    protected val context: Context,
    protected val bid: String,
    protected val stage: Int,
    protected val completed: Boolean,
) {
    /** Whether the book's reading is over with this action. */
    var isFinished: Boolean = false
        private set

    protected fun markFinished(finished: Boolean) {
        isFinished = finished
    }

    abstract fun execute()
}
