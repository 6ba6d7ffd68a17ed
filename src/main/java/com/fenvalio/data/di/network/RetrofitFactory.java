/*
 * Supplies the main Retrofit instance from NetworkModule.provideRetrofit, combining an
 * OkHttpClient and a Context taken from providers. BaseRetrofitFactory is the separate path
 * through provideLegacyRetrofit, which takes only a Context.
 */
package com.fenvalio.data.di.network;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
	private final NetworkModule module;

	private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

	private final javax.inject.Provider<Context> contextProvider;

	public RetrofitFactory(NetworkModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
	                       javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.okHttpClientProvider = okHttpClientProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public Retrofit get() {
		// Java evaluates arguments left to right, so the OkHttpClient, with its own usecase, is
		// obtained before the Context is fetched.
		return provideRetrofit(module, okHttpClientProvider.get(), contextProvider.get());
	}

	public static RetrofitFactory create(NetworkModule module,
	                                     javax.inject.Provider<OkHttpClient> okHttpClientProvider,
	                                     javax.inject.Provider<Context> contextProvider) {
		return new RetrofitFactory(module, okHttpClientProvider, contextProvider);
	}

	/**
	 * Static entry point that needs no factory instance. The module's result passes through Preconditions.f
	 * before being returned.
	 */
	public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient, Context context) {
		return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, context));
	}

}
