/*
 * Adds a bearer token from AccessTokenStore to each outgoing request. If the response is 401 or
 * 403, it renews the token with a blocking call and closes that response. It then retries the
 * request once with whatever token the store now holds. The retry's response is returned as is,
 * even if it is also unauthorized.
 */
package com.jallelin.security

import android.content.Context
import app.auth.AccessTokenApi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly
import java.net.HttpURLConnection

class AccessTokenAutoRenewalInterceptor(
        private val context: Context,
        private val issueAccessTokenUsecase: AccessTokenApi
) : Interceptor {

    private fun Response.isUnauthorized() = UNAUTHORIZED_STATUS_CODES.contains(code)

    private fun renewAccessToken() {
        // Blocks the OkHttp call thread until renewal finishes. On failure the store keeps the old
        // token, so the retry sends it again.
        runBlocking {
            issueAccessTokenUsecase.fetchAccessToken().onSuccess {
                AccessTokenStore.saveAccessToken(context, it.token)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = chain.request().newBuilder().apply {
            val bearerToken = AccessTokenStore.getAccessToken(context)

            header(AUTHORIZATION_HEADER, "Bearer $bearerToken")
        }

        var response = chain.proceed(newRequest.build())

        // The chain runs only when the first response is unauthorized. Otherwise the first
        // response is returned unchanged.
        response.let { current ->
            current
                    .takeIf { it.isUnauthorized() }
                    ?.apply {
                        renewAccessToken()
                        closeQuietly() // avoid leaking the "unauthorized" response.body
                    }?.let {
                        // The token is read again here so the renewed value is used, and the
                        // request is rebuilt from the original one.
                        val updatedRequest = request.newBuilder().apply {
                            val bearerToken = AccessTokenStore.getAccessToken(context)

                            header(AUTHORIZATION_HEADER, "Bearer $bearerToken")
                        }

                        response = chain.proceed(updatedRequest.build())
                    }
        }

        return response
    }

    companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        val UNAUTHORIZED_STATUS_CODES: Array<Int> = arrayOf(
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN,
        )
    }
}
