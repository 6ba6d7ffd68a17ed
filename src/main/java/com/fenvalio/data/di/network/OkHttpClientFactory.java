package com.fenvalio.data.di.network;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.b0_2;

@dagger.internal.e_2
public final class OkHttpClientFactory implements dagger.internal.h_2<b0_2> {
	private final NetworkModule module;

	private final u7.c_2<Context> contextProvider;

	private final u7.c_2<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider;

	public OkHttpClientFactory(NetworkModule module, u7.c_2<Context> contextProvider,
	                           u7.c_2<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.issueAccessTokenUsecaseProvider = issueAccessTokenUsecaseProvider;
	}

	@Override
	public b0_2 get() {
		// Context is resolved before the usecase, and both are resolved again on every get().
		return provideOkHttpClient(module, contextProvider.get(), issueAccessTokenUsecaseProvider.get());
	}

	public static OkHttpClientFactory create(NetworkModule module,
	                                         u7.c_2<Context> contextProvider,
	                                         u7.c_2<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider) {
		return new OkHttpClientFactory(module, contextProvider, issueAccessTokenUsecaseProvider);
	}

	public static b0_2 provideOkHttpClient(NetworkModule instance, Context context,
	                                       IssueAccessTokenUsecase issueAccessTokenUsecase) {
		return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, issueAccessTokenUsecase));
	}

}
