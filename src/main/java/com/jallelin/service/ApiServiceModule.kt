package com.jallelin.service

import app.entry.AppEntryPoint
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import inject.ApiQualifier
import inject.UseCase
import retrofit2.Retrofit

@Module
@InstallIn(AppEntryPoint::class)
class ApiServiceModule {

    @Provides
    @UseCase
    fun provideActivityApi(
        @ApiQualifier("LauraActivityAPI") retrofit: Retrofit
    ): ActivityApiService {
        // Each service must use the Retrofit with its own qualifier, which sets its timeouts,
        // headers and Gson settings.
        return retrofit.create(
            ActivityApiService::class.java
        )
    }

    @Provides
    @UseCase
    fun provideChatRecordApi(
        @ApiQualifier("LauraChatRecordAPI") retrofit: Retrofit
    ): ChatRecordApiService {
        return retrofit.create(
            ChatRecordApiService::class.java
        )
    }
}
