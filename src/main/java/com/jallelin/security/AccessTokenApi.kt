/*
 * Retrofit interface with one suspend call that posts an IssueAccessTokenRequest as JSON to the
 * access-token endpoint and decodes the reply into IssueAccessTokenResponse.
 */
package com.jallelin.security

import com.jallelin.security.dto.IssueAccessTokenRequest
import com.jallelin.security.dto.IssueAccessTokenResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccessTokenApi {

    @Headers("Content-Type: application/json")
    @POST("/api/v1/security/access-token")
    suspend fun issueAccessToken(
        @Body request: IssueAccessTokenRequest,
    ): IssueAccessTokenResponse
}
