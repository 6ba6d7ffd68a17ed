/*
 * Dagger factory that builds a WordRemoteDataSource from a Context supplied by a provider.
 */
package com.fenvalio.model.words.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class WordRemoteDataSource_Factory implements Factory<WordRemoteDataSource> {
    private final Provider<Context> contextProvider;

    public WordRemoteDataSource_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WordRemoteDataSource get() {
        // Calls the context provider each time, so every call to get returns a new data source.
        return newInstance(contextProvider.get());
    }

    /**
     * Only stores the provider. No Context is fetched until get is called.
     */
    public static WordRemoteDataSource_Factory create(Provider<Context> contextProvider) {
        return new WordRemoteDataSource_Factory(contextProvider);
    }

    /**
     * Builds the data source from a Context the caller already holds.
     */
    public static WordRemoteDataSource newInstance(Context context) {
        return new WordRemoteDataSource(context);
    }
}
