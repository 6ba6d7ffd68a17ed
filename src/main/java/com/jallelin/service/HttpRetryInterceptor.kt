/*
 * Retries a request when the server answers 5xx, waiting two seconds before each retry, and
 * otherwise passes the first response straight through.
 */
package com.jallelin.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

class HttpRetryInterceptor : Interceptor {
    private var retryCount: Int = 0
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryCount = 0
        // A 5xx answer gets at most 3 retries, so 4 calls in all; a code below 500 never
        // increments the counter.
        var response: Response = chain.proceed(request)
        //如果响应失败，重试3次
        while (response.code >= 500 && retryCount++ < 3) {
            //每次重试前，暂停2000毫秒
            runBlocking { delay(2000) }

            // Closes the failed response so its connection is released before the next proceed.
            response.closeQuietly()
            //重试，创建新的Request
            response = chain.proceed(request.newBuilder().build())
        }
        // After the third retry this may still be a 5xx response.
        return response
    }
}
