/*
 * Creates IssueAccessTokenUsecase objects from a Context and an AuthService, each pulled from its
 * provider on every get call. IssueAccessTokenUsecase is the type that OkHttpClientFactory passes
 * to NetworkModule.provideOkHttpClient. As a result, usecase creation sits upstream of the HTTP
 * client.
 */
package com.fenvalio.data.di.network;

import android.content.Context;

import com.fenvalio.rest.AuthService;

@dagger.internal.DaggerGenerated
public final class NetworkClientFactory implements dagger.internal.Factory<IssueAccessTokenUsecase> {
	private final javax.inject.Provider<Context> contextProvider;

	private final javax.inject.Provider<AuthService> serviceProvider;

	public NetworkClientFactory(javax.inject.Provider<Context> contextProvider,
	                            javax.inject.Provider<AuthService> serviceProvider) {
		this.contextProvider = contextProvider;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public IssueAccessTokenUsecase get() {
		return newInstance(contextProvider.get(), serviceProvider.get());
	}

	public static NetworkClientFactory create(javax.inject.Provider<Context> contextProvider,
	                                          javax.inject.Provider<AuthService> serviceProvider) {
		return new NetworkClientFactory(contextProvider, serviceProvider);
	}

	/**
	 * No null check is needed here, unlike the module-backed factories, because a constructor call
	 * can't return null.
	 */
	public static IssueAccessTokenUsecase newInstance(Context context,
	                                                  AuthService authService) {
		return new IssueAccessTokenUsecase(context, authService);
	}
}
