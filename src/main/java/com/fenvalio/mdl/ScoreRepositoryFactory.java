/*
 * Produces ScoreRepository instances from a Context provider and an ApiService provider. Every get
 * call reads both providers and passes the results to newInstance, which constructs a new
 * repository each time. create wraps existing providers in a factory, and newInstance accepts
 * ready values for callers that have no providers.
 */
package com.fenvalio.mdl;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ScoreRepositoryFactory implements Factory<ScoreRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> serviceProvider;

    public ScoreRepositoryFactory(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ScoreRepository get() {
        return newInstance(contextProvider.get(), serviceProvider.get());
    }

    public static ScoreRepositoryFactory create(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        return new ScoreRepositoryFactory(contextProvider, serviceProvider);
    }

    public static ScoreRepository newInstance(Context context, ApiService service) {
        return new ScoreRepository(context, service);
    }
}
