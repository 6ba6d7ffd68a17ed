/*
 * Fetches an access token for the AccessTokenApi contract by sending the stored access key to the
 * issue-token endpoint and wrapping the returned token in an IssueAccessTokenResponse.
 */
package com.fenvalio.mdl

import android.content.Context
import app.auth.AccessTokenApi
import com.jallelin.security.dto.IssueAccessTokenResponse
import com.fenvalio.rest.ApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.UserSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultIssueAccessTokenUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: ApiService,
) : AccessTokenApi {
    override suspend fun fetchAccessToken(): Result<IssueAccessTokenResponse> = runCatching {
        withContext(Dispatchers.IO) {
            val accessKey = UserSession.get(context, "access_key")
            // An empty body throws at the non-null assertion, and runCatching returns that, like a
            // network error, as a failed Result.
            service.issueAccessToken(accessKey).body()!!.let {
                IssueAccessTokenResponse(it.data.token)
            }
        }
    }
}
