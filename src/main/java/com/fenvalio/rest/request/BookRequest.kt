package com.fenvalio.rest.request

/**
 * Body of the book open and close calls: the session's access key, the book and the stage. On close
 * it also says whether the stage was completed and carries the reading (MDR) session token.
 */
data class BookRequest @JvmOverloads constructor(
    val accessKey: String?,
    val bid: String,
    val stage: Int,
    val completed: Boolean = false,
    val token: String? = null
)
