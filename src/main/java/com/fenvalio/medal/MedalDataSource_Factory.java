/*
 * Dagger factory that builds a MedalDataSource from a MedalService it gets from a provider.
 */
package com.fenvalio.medal;

import com.fenvalio.rest.MedalService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MedalDataSource_Factory implements Factory<MedalDataSource> {
    private final Provider<MedalService> apiProvider;

    public MedalDataSource_Factory(Provider<MedalService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public MedalDataSource get() {
        // Calls the provider each time and builds a new MedalDataSource on every call to get.
        return newInstance(apiProvider.get());
    }

    public static MedalDataSource_Factory create(Provider<MedalService> apiProvider) {
        return new MedalDataSource_Factory(apiProvider);
    }

    /**
     * Builds the data source straight from a MedalService the caller already holds, without going
     * through a provider.
     */
    public static MedalDataSource newInstance(MedalService api) {
        return new MedalDataSource(api);
    }
}
