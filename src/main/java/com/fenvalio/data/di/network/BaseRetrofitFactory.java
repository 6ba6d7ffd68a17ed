/*
 * Supplies a Retrofit instance by handing the Context from its provider to
 * NetworkModule.provideLegacyRetrofit. The static provideBaseRetrofit does the same for callers
 * holding a module and a Context directly. No OkHttpClient is involved, unlike RetrofitFactory.
 */
package com.fenvalio.data.di.network;

import android.content.Context;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@dagger.internal.DaggerGenerated
public final class BaseRetrofitFactory implements dagger.internal.Factory<Retrofit> {
	private final NetworkModule module;

	private final javax.inject.Provider<Context> contextProvider;

	public BaseRetrofitFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public Retrofit get() {
		return provideBaseRetrofit(module, contextProvider.get());
	}

	public static BaseRetrofitFactory create(NetworkModule module,
	                                         javax.inject.Provider<Context> contextProvider) {
		return new BaseRetrofitFactory(module, contextProvider);
	}

	public static Retrofit provideBaseRetrofit(NetworkModule instance, Context context) {
		// checkNotNullFromProvides throws if the module method returns null, so a null Retrofit
		// never reaches the object being injected.
		return Preconditions.checkNotNullFromProvides(instance.provideLegacyRetrofit(context));
	}

}
