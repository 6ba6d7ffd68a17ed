/*
 * Provides a Retrofit qualified as "LauraSecurity" whose client adds an API key header from string
 * resources to each request, then passes the request through HttpRetryInterceptor and a silent
 * logger, with 15-second timeouts. The client and Gson reach provideRetrofit through the shared
 * qualifier. Only the Retrofit is scoped as a singleton, so the client and Gson are built once,
 * when the Retrofit is first requested.
 */
package com.jallelin.security

import android.content.Context
import dagger.hilt.components.SingletonComponent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jallelin.R
import com.jallelin.service.HttpRetryInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Seconds, used alike for the connect, write and read timeouts.
 */
private const val TIMEOUT = 15L

@Module
@InstallIn(SingletonComponent::class)
class SecurityModule {

    @Provides
    @Named("LauraSecurity")
    fun provideOkHttpClient(
        @ApplicationContext context: Context
    ): OkHttpClient {
        // Interceptors run in the order added, so HttpRetryInterceptor and the logger only ever
        // see the request after X-Authorization has been set.
        return OkHttpClient.Builder()
            .addInterceptor { chain -> addApiKeyHeader(context, chain) }
            .addInterceptor(HttpRetryInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                // NONE makes this interceptor log nothing; at HEADERS or above it would also print
                // the X-Authorization value.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    // Sends the app's API key with every request.
    private fun addApiKeyHeader(
        context: Context,
        chain: Interceptor.Chain
    ): Response {
        val request = chain.request()
        // header() replaces any X-Authorization value already present instead of adding a second
        // one.
        val modifiedRequest = request.newBuilder()
            .header(
                "X-Authorization",
                context.getString(
                    R.string.laura_api_key
                )
            )
            .build()
        // The rebuilt copy, not the original request, goes down the chain, so the later
        // interceptors and the network call receive the header.
        return chain.proceed(
            modifiedRequest
        )
    }

    @Provides
    @Named("LauraSecurity")
    fun provideGson(): Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * Retrofit resolves an endpoint path that begins with '/' against the host of this base URL,
     * so any path segment in the base URL is dropped for such endpoints.
     */
    @Provides
    @Named("LauraSecurity")
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        @Named("LauraSecurity") client: OkHttpClient,
        @Named("LauraSecurity") gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.laura_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
