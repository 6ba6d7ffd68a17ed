/*
 * Attaches the access key stored in UserSession under "access_key" to each outgoing request. When
 * the server answers 401, it renews the key through IssueAccessTokenUsecase and repeats the
 * request once. The key is read from UserSession both before the first attempt and before the
 * retry, so the retry picks up whatever the renewal stored. Renewal blocks the calling OkHttp
 * thread and reports its outcome on EventBusHolder, whether it succeeds or fails.
 */
package com.fenvalio.data.di.network

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import session.UserSession
import okhttp3.internal.closeQuietly
import java.net.HttpURLConnection

class AccessTokenAutoRenewalInterceptor(
    @ApplicationContext  private val context: Context,
    private val issueAccessTokenUsecase: IssueAccessTokenUsecase
) : Interceptor {

    companion object {
        const val AUTHORIZATION_HEADER = "accessKey"
        /**
         * Only 401 counts as unauthorized; adding codes here widens which responses trigger a
         * renewal and a retry.
         */
        val UNAUTHORIZED_STATUS_CODES = arrayOf(
            HttpURLConnection.HTTP_UNAUTHORIZED
        )
    }

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val original: Request = chain.request()
        val requestBuilder = original.newBuilder()
        val accessKey = UserSession.get(context, "access_key")
        // With no stored key the request is sent without the header rather than failing.
        accessKey?.let {
            requestBuilder.header(
                AUTHORIZATION_HEADER,
                it
            )
        }
        var response = chain.proceed(requestBuilder.build())
        if (isUnauthorized(response)) {
            // Renew the access key, then repeat the original request once with the new key
            renewAccessToken()
            // The first response must be closed before proceeding again, or its body and
            // connection stay held.
            response.closeQuietly()
            val repeatRequestBuilder = original.newBuilder()
            // Read again after renewal: if renewal failed, the old key (or none) is sent, and a
            // second 401 is returned as is, with no further renewal.
            val accessKey = UserSession.get(context, "access_key")
            accessKey?.let {
                repeatRequestBuilder.header(
                    AUTHORIZATION_HEADER,
                    it
                )
            }
            return chain.proceed(repeatRequestBuilder.build())
        }
        return response
    }

    private fun isUnauthorized(
        response: Response
    ): Boolean {
        return UNAUTHORIZED_STATUS_CODES.contains(response.code)
    }


    private fun renewAccessToken() {
        // intercept is synchronous, so runBlocking holds this network thread until the login call
        // finishes.
        val result = runBlocking {
            issueAccessTokenUsecase.execute()
        }
        if(result.isSuccess){
            val data = result.getOrThrow()
            // The key is stored only when the response code equals RES_OK, but the response is
            // posted either way, so listeners also see rejected logins.
            if(data.code == RestClient.RES_OK) {
                UserSession.put(
                    context, "access_key",
                    data.accessKey
                )
            }
            EventBusHolder.post(data)
        }
        // A failed call, including one that threw on a null body, posts AccessKeyRenewed with
        // RES_BAD_NETWORK instead.
        result.exceptionOrNull()?.let {
            EventBusHolder.post(AuthDTO.AccessKeyRenewed(RestClient.RES_BAD_NETWORK,null))
        }

    }
}
