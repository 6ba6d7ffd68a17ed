/*
 * Builds DefaultIssueAccessTokenUsecase instances from a Context provider and an ApiService
 * provider. get reads both providers on each call and passes the values to newInstance, so no
 * instance is shared between calls. create wraps existing providers in a factory, and newInstance
 * constructs an instance directly from a context and a service.
 */
package com.fenvalio.mdl;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionRepositoryFactory implements Factory<DefaultIssueAccessTokenUsecase> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> serviceProvider;

    public SessionRepositoryFactory(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DefaultIssueAccessTokenUsecase get() {
        return newInstance(contextProvider.get(), serviceProvider.get());
    }

    public static SessionRepositoryFactory create(Provider<Context> contextProvider, Provider<ApiService> serviceProvider) {
        return new SessionRepositoryFactory(contextProvider, serviceProvider);
    }

    public static DefaultIssueAccessTokenUsecase newInstance(Context context, ApiService service) {
        return new DefaultIssueAccessTokenUsecase(context, service);
    }
}
