package com.jallelin.service

import dagger.Module
import dagger.Provides
import com.jallelin.security.LauraSecurityService
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit
import speech.LauraSpeechApiService

/**
 * Each qualifier string must match the name under which its Retrofit is bound.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Singleton
    @Provides
    fun provideSecurityService(@Named(LAURA_SECURITY) retrofit: Retrofit): LauraSecurityService =
        retrofit.create(LauraSecurityService::class.java)

    /**
     * The Retrofit bound under LAURA_ACTIVITY_API builds LauraSpeechApiService.
     */
    @Singleton
    @Provides
    fun provideActivityService(@Named(LAURA_ACTIVITY_API) retrofit: Retrofit): LauraSpeechApiService =
        retrofit.create(LauraSpeechApiService::class.java)


}
