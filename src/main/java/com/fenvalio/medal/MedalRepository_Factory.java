/*
 * Dagger factory that builds a MedalRepository from a MedalDataSource and a Context, each taken
 * from its own provider.
 */
package com.fenvalio.medal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MedalRepository_Factory implements Factory<MedalRepository> {
    private final Provider<MedalDataSource> dataSourceProvider;

    private final Provider<Context> contextProvider;

    public MedalRepository_Factory(Provider<MedalDataSource> dataSourceProvider,
            Provider<Context> contextProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MedalRepository get() {
        // Asks the data source provider first and the context provider second, then builds a new
        // repository. If either provider throws, no repository is built.
        return newInstance(dataSourceProvider.get(), contextProvider.get());
    }

    public static MedalRepository_Factory create(Provider<MedalDataSource> dataSourceProvider,
            Provider<Context> contextProvider) {
        return new MedalRepository_Factory(dataSourceProvider, contextProvider);
    }

    /**
     * Builds the repository straight from dependencies the caller already holds. The argument
     * order matches MedalRepository's constructor.
     */
    public static MedalRepository newInstance(MedalDataSource dataSource, Context context) {
        return new MedalRepository(dataSource, context);
    }
}
