package com.fenvalio.mdl

/**
 * Posted on the bus when an MDL (coursebook) activity of a book is done: the book, the subunit
 * (content id) and the activity level (stage 1 to 3). The shelf's cells read the same values as
 * activityId (the level) and completed (the content id completed), as Book.updateMDLCompleted
 * takes them; the stage chooser reads bookId and progress.
 */
data class MdlProgressEvent(
    val bid: String,
    val contentId: String,
    val stage: Int
) {
    val bookId: String get() = bid
    val activityId: Int get() = stage
    val completed: String get() = contentId
    val progress: Int get() = stage
}
