/*
 * Builds DefaultGettingStartMetricUsecase instances from a Context provider and an ApiService
 * provider. get fetches both values on every call and passes them to newInstance, so each call
 * constructs a new object. create wraps existing providers in a factory, and newInstance builds an
 * instance directly from ready values.
 */
package com.fenvalio.mdl;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<DefaultGettingStartMetricUsecase> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> serviceProvider;

    public ConfigRepositoryFactory(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DefaultGettingStartMetricUsecase get() {
        // Each provider is read once per call, in the order the constructor parameters declare
        // them.
        return newInstance(contextProvider.get(), serviceProvider.get());
    }

    public static ConfigRepositoryFactory create(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        return new ConfigRepositoryFactory(contextProvider, serviceProvider);
    }

    public static DefaultGettingStartMetricUsecase newInstance(Context context, ApiService service) {
        return new DefaultGettingStartMetricUsecase(context, service);
    }
}
