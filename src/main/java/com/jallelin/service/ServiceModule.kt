/*
 * Builds singleton Retrofit API proxies, each from a Retrofit instance chosen by a name qualifier
 * from ServiceTags.
 */
package com.jallelin.service

import dagger.Module
import dagger.Provides
import com.jallelin.security.AccessTokenApi
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import app.speech.SpeechApi

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Singleton
    @Provides
    fun provideSecurityService(@Named(LAURA_SECURITY) retrofit: Retrofit): AccessTokenApi =
        retrofit.create(AccessTokenApi::class.java)

    /**
     * Uses the Retrofit bound under LAURA_ACTIVITY_API, not the security one.
     */
    @Singleton
    @Provides
    fun provideActivityService(@Named(LAURA_ACTIVITY_API) retrofit: Retrofit): SpeechApi =
        retrofit.create(SpeechApi::class.java)


}
