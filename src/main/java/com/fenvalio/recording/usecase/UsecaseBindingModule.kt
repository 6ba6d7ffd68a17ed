/*
 * Binds the two default usecase classes as the app-wide implementations of the pronunciation and
 * transcription repository interfaces, so Hilt supplies them wherever those interfaces are
 * injected.
 */
package com.fenvalio.recording.usecase

import dagger.hilt.components.SingletonComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import speech.PronounceRepository
import transcription.TranscribeRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class UsecaseBindingModule {

    @Binds
    abstract fun bindPronounceUsecase(
        pronounceUsecase: DefaultPronounceUsecase
    ): PronounceRepository

    @Binds
    abstract fun bindTranscribeUsecase(
        transcribeUsecase: DefaultTranscribeUsecase
    ): TranscribeRepository
}
