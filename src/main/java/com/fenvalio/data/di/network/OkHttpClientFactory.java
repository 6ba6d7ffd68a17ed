/*
 * Supplies the OkHttpClient by calling NetworkModule.provideOkHttpClient with a Context and an
 * IssueAccessTokenUsecase. Both are fetched fresh from their providers on each get.
 * RetrofitFactory takes an OkHttpClient provider, so a Retrofit built there needs a client like
 * this one, which in turn needs a usecase.
 */
package com.fenvalio.data.di.network;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@dagger.internal.DaggerGenerated
public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
	/**
	 * The provide method called on this module is an instance method, so the module object must be
	 * passed in rather than called statically.
	 */
	private final NetworkModule module;

	private final javax.inject.Provider<Context> contextProvider;

	private final javax.inject.Provider<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider;

	public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider,
	                           javax.inject.Provider<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.issueAccessTokenUsecaseProvider = issueAccessTokenUsecaseProvider;
	}

	@Override
	public OkHttpClient get() {
		return provideOkHttpClient(module, contextProvider.get(), issueAccessTokenUsecaseProvider.get());
	}

	public static OkHttpClientFactory create(NetworkModule module,
	                                         javax.inject.Provider<Context> contextProvider,
	                                         javax.inject.Provider<IssueAccessTokenUsecase> issueAccessTokenUsecaseProvider) {
		return new OkHttpClientFactory(module, contextProvider, issueAccessTokenUsecaseProvider);
	}

	public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context,
	                                       IssueAccessTokenUsecase issueAccessTokenUsecase) {
		// Throws if the module returns a null client instead of passing null on.
		return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, issueAccessTokenUsecase));
	}

}
