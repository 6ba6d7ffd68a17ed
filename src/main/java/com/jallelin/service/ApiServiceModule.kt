/*
 * Turns the qualified Retrofit instances into singleton service proxies, so each service inherits
 * its client's interceptors and timeouts.
 */
package com.jallelin.service

import dagger.hilt.components.SingletonComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

    @Provides
    @Singleton
    fun provideActivityApi(
        @Named("LauraActivityAPI") retrofit: Retrofit
    ): LauraApiService {
        return retrofit.create(
            LauraApiService::class.java
        )
    }

    /**
     * This qualifier must match ChatRecordApiModule's provider, or Hilt cannot build the graph.
     */
    @Provides
    @Singleton
    fun provideChatRecordApi(
        @Named("LauraChatRecordAPI") retrofit: Retrofit
    ): ChatRecordApiService {
        return retrofit.create(
            ChatRecordApiService::class.java
        )
    }
}
