package com.jallelin.service

import binding.Module
import binding.Provides
import com.jallelin.security.LauraSecurityService
import dagger.hilt.InstallIn
import app.entry.AppEntryPoint
import inject.Qualifier
import inject.UseCase
import retrofit2.Retrofit
import speech.LauraSpeechApiService

/**
 * Each qualifier string must match the name under which its Retrofit is bound.
 */
@Module
@InstallIn(AppEntryPoint::class)
class ServiceModule {

    @UseCase
    @Provides
    fun provideSecurityService(@Qualifier(LAURA_SECURITY) retrofit: Retrofit): LauraSecurityService =
        retrofit.create(LauraSecurityService::class.java)

    /**
     * The Retrofit bound under LAURA_ACTIVITY_API builds LauraSpeechApiService.
     */
    @UseCase
    @Provides
    fun provideActivityService(@Qualifier(LAURA_ACTIVITY_API) retrofit: Retrofit): LauraSpeechApiService =
        retrofit.create(LauraSpeechApiService::class.java)


}
