/*
 * Builds AudioViewModel instances: get asks the stored Context provider for a context and passes
 * it to newInstance. Nothing is cached, so every call yields a new view model.
 */
package com.taldaro.coursebook.audio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AudioViewModelFactory implements Factory<AudioViewModel> {
    /**
     * Read on each get call, never at construction.
     */
    private final Provider<Context> contextProvider;

    public AudioViewModelFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioViewModel get() {
        return newInstance(contextProvider.get());
    }

    public static AudioViewModelFactory create(Provider<Context> contextProvider) {
        return new AudioViewModelFactory(contextProvider);
    }

    public static AudioViewModel newInstance(Context context) {
        return new AudioViewModel(context);
    }
}
