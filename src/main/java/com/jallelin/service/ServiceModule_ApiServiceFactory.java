/*
 * Produces a LauraApiService by handing a Retrofit from its provider to ApiServiceModule's
 * provideActivityApi, via the static provideApiService.
 */
package com.jallelin.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceModule_ApiServiceFactory implements Factory<LauraApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ApiServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LauraApiService get() {
    // The Retrofit is fetched from the provider on every get(), and no service is kept, so each
    // call asks the module again.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ApiServiceFactory(module, retrofitProvider);
  }

  public static LauraApiService provideApiService(ApiServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityApi(retrofit));
  }
}
