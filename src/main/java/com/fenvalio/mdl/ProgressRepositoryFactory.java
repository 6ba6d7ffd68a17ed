/*
 * Produces ProgressRepository instances from a Context provider and an ApiService provider. get
 * pulls one value from each provider per call and forwards them to newInstance, so repeated calls
 * return separate repositories. create wraps existing providers in a new factory, and newInstance
 * constructs a repository directly from values the caller already holds.
 */
package com.fenvalio.mdl;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProgressRepositoryFactory implements Factory<ProgressRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> serviceProvider;

    public ProgressRepositoryFactory(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ProgressRepository get() {
        return newInstance(contextProvider.get(), serviceProvider.get());
    }

    public static ProgressRepositoryFactory create(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        return new ProgressRepositoryFactory(contextProvider, serviceProvider);
    }

    public static ProgressRepository newInstance(Context context, ApiService service) {
        return new ProgressRepository(context, service);
    }
}
