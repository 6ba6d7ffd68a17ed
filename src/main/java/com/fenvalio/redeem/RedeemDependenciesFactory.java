/*
 * Builds a ProductRepository from an ApiStream and a Context, each taken from its own provider.
 * create and the constructor only store the two providers. provideUseCase is the static path that
 * does the construction.
 */
package com.fenvalio.redeem;

import android.content.Context;

import com.fenvalio.rest.ApiStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RedeemDependenciesFactory implements Factory<ProductRepository> {
    private final Provider<ApiStream> serviceProvider;

    private final Provider<Context> contextProvider;

    public RedeemDependenciesFactory(Provider<ApiStream> serviceProvider, Provider<Context> contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    public static RedeemDependenciesFactory create(Provider<ApiStream> serviceProvider, Provider<Context> contextProvider) {
        return new RedeemDependenciesFactory(serviceProvider, contextProvider);
    }

    public static ProductRepository provideUseCase(ApiStream service, Context context) {
        return new ProductRepository(service, context);
    }

    @Override
    public ProductRepository get() {
        // The service is fetched before the context. Every call produces a new repository and
        // nothing is cached.
        return provideUseCase(serviceProvider.get(), contextProvider.get());
    }
}
