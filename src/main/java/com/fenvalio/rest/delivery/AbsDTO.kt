/*
 * Wraps an HTTP status and optional body, exposing one lazily computed success flag.
 */
package com.fenvalio.rest.delivery

import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.AbsResponse

abstract class AbsDTO @JvmOverloads constructor(open val httpStatus: Int, open val response: AbsResponse? = null) {
    /**
     * Both the HTTP status and the body code must equal RES_OK; a null body gives false.
     */
    private val success by lazy {
        httpStatus == RestClient.RES_OK && response?.code == RestClient.RES_OK
    }

    fun isSuccess(): Boolean {
        return success
    }

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = success
}
