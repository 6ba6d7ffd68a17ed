/*
 * Builds DefaultTranscribeUsecase objects for the injection graph: the factory keeps a Context
 * provider, and each get call passes whatever Context that provider returns into provideUseCase.
 */
package com.fenvalio.recording.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecordingSessionUseCaseFactory implements Factory<DefaultTranscribeUsecase> {
    private final Provider<Context> contextProvider;

    public RecordingSessionUseCaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RecordingSessionUseCaseFactory create(Provider<Context> contextProvider) {
        return new RecordingSessionUseCaseFactory(contextProvider);
    }

    public static DefaultTranscribeUsecase provideUseCase(Context context) {
        return new DefaultTranscribeUsecase(context);
    }

    @Override
    public DefaultTranscribeUsecase get() {
        // Each call does a fresh Context lookup and builds a new use case. This factory caches
        // neither.
        return provideUseCase(contextProvider.get());
    }
}
