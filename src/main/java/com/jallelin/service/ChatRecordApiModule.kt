/*
 * Builds the "LauraChatRecordAPI" Retrofit behind ChatRecordApiService. Its client stacks four
 * interceptors in order: the API key header, AccessTokenAutoRenewalInterceptor,
 * HttpRetryInterceptor and a silent logger, with 15-second timeouts. Of the three clients here, it
 * is the only one that carries both the key and token renewal. Only the Retrofit is a singleton.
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
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

private const val TIMEOUT = 15L

@Module
@InstallIn(SingletonComponent::class)
class ChatRecordApiModule {

    /**
     * The key is added by the first interceptor, so the renewal interceptor receives a request
     * that already has X-Authorization.
     */
    @Provides
    @Named("LauraChatRecordAPI")
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        issueAccessTokenUsecase: AccessTokenApi
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.addApiKeyHeader(
                context
            )
        }
        .addInterceptor(AccessTokenAutoRenewalInterceptor(context, issueAccessTokenUsecase))
        .addInterceptor(HttpRetryInterceptor())
        .addInterceptor(HttpLoggingInterceptor().apply {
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
        // This repeats SecurityModule's header logic as an extension on Interceptor.Chain, so the
        // lambda above can call it on chain directly.
        val request = this.request()
        val modifiedRequest = request.newBuilder()
            .header(
                "X-Authorization",
                context.getString(
                    R.string.laura_api_key
                )
            )
            .build()
        // Proceeding with the rebuilt request, not this.request(), is what makes the header reach
        // the later interceptors.
        return this.proceed(
            modifiedRequest
        )
    }

    /**
     * serializeNulls writes null fields as "field": null, so fields left null in a request body go
     * out explicitly instead of being omitted.
     */
    @Provides
    @Named("LauraChatRecordAPI")
    fun provideGson(): Gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()

    @Provides
    @Named("LauraChatRecordAPI")
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        @Named("LauraChatRecordAPI") client: OkHttpClient,
        @Named("LauraChatRecordAPI") gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.laura_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
