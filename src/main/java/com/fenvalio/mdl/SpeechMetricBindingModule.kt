/*
 * A Hilt module installed in the singleton component binds three interfaces to their
 * implementations. Injecting SpeechMetricUsecase, AccessTokenApi or MetricTracker2 yields
 * DefaultSpeechMetricUsecase, DefaultIssueAccessTokenUsecase or ProgressRepository respectively.
 */
package com.fenvalio.mdl

import app.auth.AccessTokenApi
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import speech.SpeechMetricUsecase
import app.stats.MetricTracker2

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
abstract class SpeechMetricBindingModule {
    @Binds
    abstract fun bindSpeechMetricUsecase(defaultSpeechMetricUsecase: DefaultSpeechMetricUsecase): SpeechMetricUsecase

    @Binds
    abstract fun bindIssueAccessTokenUsecase(defaultIssueAccessTokenUsecase: DefaultIssueAccessTokenUsecase): AccessTokenApi

    @Binds
    abstract fun bindMetricTracker(defaultMetricTracker: ProgressRepository): MetricTracker2
}
