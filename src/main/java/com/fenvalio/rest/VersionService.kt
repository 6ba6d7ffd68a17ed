/*
 * Declares a single Retrofit endpoint that posts a UserRequest to v2/version and returns a Call of
 * VersionResponse.
 */
package com.fenvalio.rest

import com.fenvalio.rest.request.UserRequest
import com.fenvalio.rest.response.VersionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VersionService {
    @POST("v2/version")
    fun getVersion(@Body user: UserRequest): Call<VersionResponse>
}
