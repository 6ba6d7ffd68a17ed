/*
 * Supplies the app-wide OkHttpClient and two named Retrofit instances to Hilt's singleton
 * component. Application interceptors run in the order added: language header, then logging, then
 * token renewal. Because of that order, the renewal's retry already carries Accept-Language.
 * Stetho is a network interceptor, so it sees each attempt, retries included. The "new" Retrofit
 * uses this client with lenient Gson. The "old" one is built by RestClient.createRetrofit from the
 * context alone and is not handed this client.
 */
package com.fenvalio.data.di.network

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.fenvalio.rest.RestClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import resources.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    class LanguageInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            // Only the language code is sent, for example "en" without a region. It is read per
            // request, so a locale change applies to the next call.
            val currentLanguage: String = Locale.getDefault().language
            request.header("Accept-Language", currentLanguage)
            return chain.proceed(request.build())
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        issueAccessTokenUsecase: IssueAccessTokenUsecase
    ): OkHttpClient {
       val builder = OkHttpClient.Builder()
        builder.addInterceptor(LanguageInterceptor())
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // NONE logs nothing; raising the level here is enough to log requests.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AccessTokenAutoRenewalInterceptor(context, issueAccessTokenUsecase))
            .addNetworkInterceptor(StethoInterceptor())
            .retryOnConnectionFailure(true)
            .followRedirects(true)
        // Each 30-second limit applies to its own phase, not to the whole call.
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }

    @Provides
    @Singleton
    @Named("new")
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        @ApplicationContext context: Context
    ): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(com.google.gson.GsonBuilder().setLenient().create()))
            .build()
        return retrofit
    }

    @Provides
    @Singleton
    @Named("old")
    fun provideLegacyRetrofit(
        @ApplicationContext context: Context,
    ): Retrofit {
        return RestClient.createRetrofit(context)
    }
}
