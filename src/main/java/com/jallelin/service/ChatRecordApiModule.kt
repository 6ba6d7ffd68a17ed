package com.jallelin.service

import android.content.Context
import app.auth.IssueAccessTokenUsecase
import app.entry.AppEntryPoint
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jallelin.R
import com.jallelin.security.AccessTokenAutoRenewalInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import inject.ApiQualifier
import inject.UseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import qualifiers.ApplicationContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Seconds, applied separately to connect, write and read.
 */
private const val TIMEOUT = 15L

@Module
@InstallIn(AppEntryPoint::class)
class ChatRecordApiModule {

    @Provides
    @ApiQualifier("LauraChatRecordAPI")
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        issueAccessTokenUsecase: IssueAccessTokenUsecase
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.addApiKeyHeader(
                context
            )
        }
        .addInterceptor(AccessTokenAutoRenewalInterceptor(context, issueAccessTokenUsecase))
        .addInterceptor(HttpRetryInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply {
            // Level NONE logs no headers or bodies, so the API key does not appear in logs.
            level = HttpLoggingInterceptor.Level.NONE
        })
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    // Sends the app's API key with every request.
    private fun Interceptor.Chain.addApiKeyHeader(
        context: Context
    ): Response {
        val request = this.request()
        // header() replaces an existing X-Authorization value instead of adding a duplicate.
        val modifiedRequest = request.newBuilder()
            .header(
                "X-Authorization",
                context.getString(
                    R.string.laura_api_key
                )
            )
            .build()
        return this.proceed(
            modifiedRequest
        )
    }

    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of omitting them. Only this
     * client does this.
     */
    @Provides
    @ApiQualifier("LauraChatRecordAPI")
    fun provideGson(): Gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()

    @Provides
    @ApiQualifier("LauraChatRecordAPI")
    @UseCase
    fun provideRetrofit(
        @ApplicationContext context: Context,
        @ApiQualifier("LauraChatRecordAPI") client: OkHttpClient,
        @ApiQualifier("LauraChatRecordAPI") gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.laura_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
