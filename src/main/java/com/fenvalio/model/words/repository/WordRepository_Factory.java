/*
 * Dagger factory that builds a WordRepository from a Context supplied by a provider.
 */
package com.fenvalio.model.words.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WordRepository_Factory implements Factory<WordRepository> {
    private final Provider<Context> contextProvider;

    public WordRepository_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WordRepository get() {
        // Gets a Context on each call and builds a new WordRepository from it.
        return newInstance(contextProvider.get());
    }

    /**
     * Only stores the provider. Nothing is fetched until get is called.
     */
    public static WordRepository_Factory create(Provider<Context> contextProvider) {
        return new WordRepository_Factory(contextProvider);
    }

    /**
     * Builds the repository straight from a Context the caller already holds.
     */
    public static WordRepository newInstance(Context context) {
        return new WordRepository(context);
    }
}
