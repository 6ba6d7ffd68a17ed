/*
 * Builds the "LauraActivityAPI" Retrofit that ApiServiceModule turns into LauraApiService. Its
 * client first runs AccessTokenAutoRenewalInterceptor, built from the context and an injected
 * AccessTokenApi, then HttpRetryInterceptor and a silent logger, with 60-second timeouts. Unlike
 * the chat-record client, it adds no API key header. Only the Retrofit is a singleton; the client
 * and Gson come from the same qualifier.
 */
package com.jallelin.service

import android.content.Context
import app.auth.AccessTokenApi
import dagger.hilt.components.SingletonComponent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jallelin.R
import com.jallelin.security.AccessTokenAutoRenewalInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Sixty seconds, four times the 15 used by the security and chat-record clients, applied to
 * connect, write and read each.
 */
private const val TIMEOUT = 60L

@Module
@InstallIn(SingletonComponent::class)
class ActivityApiModule {

    /**
     * The renewal interceptor sits first, so any change it makes to the request is in place before
     * retry and logging see it.
     */
    @Provides
    @Named("LauraActivityAPI")
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        issueAccessTokenUsecase: AccessTokenApi
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AccessTokenAutoRenewalInterceptor(context, issueAccessTokenUsecase))
        .addInterceptor(HttpRetryInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        })
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Unlike the chat-record Gson, this one omits null fields from request JSON.
     */
    @Provides
    @Named("LauraActivityAPI")
    fun provideGson(): Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    @Provides
    @Named("LauraActivityAPI")
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        @Named("LauraActivityAPI") client: OkHttpClient,
        @Named("LauraActivityAPI") gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.laura_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
