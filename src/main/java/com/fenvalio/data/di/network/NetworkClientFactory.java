package com.fenvalio.data.di.network;

import android.content.Context;

import com.fenvalio.rest.AuthService;

@dagger.internal.e_2
public final class NetworkClientFactory implements dagger.internal.h_2<IssueAccessTokenUsecase> {
	private final u7.c_2<Context> contextProvider;

	private final u7.c_2<AuthService> serviceProvider;

	public NetworkClientFactory(u7.c_2<Context> contextProvider,
	                            u7.c_2<AuthService> serviceProvider) {
		this.contextProvider = contextProvider;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public IssueAccessTokenUsecase get() {
		// Context is resolved before AuthService, matching the constructor's argument order.
		return newInstance(contextProvider.get(), serviceProvider.get());
	}

	public static NetworkClientFactory create(u7.c_2<Context> contextProvider,
	                                          u7.c_2<AuthService> serviceProvider) {
		return new NetworkClientFactory(contextProvider, serviceProvider);
	}

	public static IssueAccessTokenUsecase newInstance(Context codegenParam0,
	                                                  AuthService codegenParam1) {
		return new IssueAccessTokenUsecase(codegenParam0, codegenParam1);
	}
}
