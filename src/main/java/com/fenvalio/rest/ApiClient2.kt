/*
 * Builds a Retrofit client that signs each request. Every request carries a timestamp header and a
 * signature from UrlSigner over the configured base URL, a fixed content-details path with the
 * given bid list, and that timestamp. createRetrofit is the entry point, and each call builds a
 * fresh OkHttpClient bound to one bid list.
 */
package com.fenvalio.rest

import android.content.Context
import com.taldaro.orc.R
import app.security.UrlSigner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * This api client is used for fetching signed content details.
 */
object ApiClient2 {
    private const val TIMEOUT = 30
    const val RES_OK = 200

    /**
     * The signature is computed per request, so it always matches the fresh timestamp sent in the
     * same request.
     */
    class SigningInterceptor(private val context: Context, private val bidList: String) :
        Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            // The same millisecond string is both sent as X-Timestamp and fed into the signature.
            val timeStamp = (System.currentTimeMillis()).toString()
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("X-Timestamp", timeStamp)

            val signature = computeSignature(context, timeStamp, bidList)
            requestBuilder.addHeader("X-Authorization", signature)

            return chain.proceed(requestBuilder.build())
        }
    }

    /**
     * This signs the details URL for the bid list, not the request's actual URL. A client built
     * for one bid list should therefore only send the details request for that list. For example,
     * bidList "12,34" signs base_url followed by /api/content/details?bids=12,34.
     */
    private fun computeSignature(context: Context, timeStamp: String, bidList: String): String {
        val BASE_URL = context.getString(R.string.base_url)
        val PATH = "/api/content/details?bids=$bidList"
        val secretKey = context.getString(R.string.signed_url_secret_key)
        val url = BASE_URL + PATH

        return UrlSigner.signRequest(secretKey, url, timeStamp)
    }

    /**
     * Connect, read and write each time out after 30 seconds. Failed connections are retried and
     * redirects are followed.
     */
    private fun createClient(context: Context, bidList: String): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(SigningInterceptor(context, bidList))
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL comes from the same resource the signature uses, so the signed host matches the
     * request host.
     */
    fun createRetrofit(context: Context, bidList: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(createClient(context, bidList))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
