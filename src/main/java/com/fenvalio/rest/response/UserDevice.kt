package com.fenvalio.rest.response

/**
 * A device registered to the account (at most two are allowed).
 */
class UserDevice(
    val deviceId: String,
    val model: String?,
    val os: String?,
    val regTime: Long = 0
)
