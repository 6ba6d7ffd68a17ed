/*
 * Suspending contract for obtaining an access token, with failures carried inside a Result.
 */
package app.auth

import com.jallelin.security.dto.IssueAccessTokenResponse

interface AccessTokenApi {
    suspend fun fetchAccessToken(): Result<IssueAccessTokenResponse>
}
