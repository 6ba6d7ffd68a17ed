/*
 * Builds DefaultPronounceUsecase objects for the injection graph: the factory keeps a Context
 * provider, and each get call passes whatever Context that provider returns into provideUseCase.
 */
package com.fenvalio.recording.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecordingContextUseCaseFactory implements Factory<DefaultPronounceUsecase> {

    private final Provider<Context> contextProvider;

    public RecordingContextUseCaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RecordingContextUseCaseFactory create(Provider<Context> contextProvider) {
        return new RecordingContextUseCaseFactory(contextProvider);
    }

    public static DefaultPronounceUsecase provideUseCase(Context context) {
        return new DefaultPronounceUsecase(context);
    }

    @Override
    public DefaultPronounceUsecase get() {
        // Each call does a fresh Context lookup and builds a new use case. This factory caches
        // neither.
        return provideUseCase(contextProvider.get());
    }
}
