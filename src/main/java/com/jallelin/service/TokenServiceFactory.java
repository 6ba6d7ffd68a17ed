/*
 * Produces an AccessTokenApi by passing a Retrofit from its provider to ServiceModule's
 * provideSecurityService, through the static provideTokenService.
 */
package com.jallelin.service;

import com.jallelin.security.AccessTokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@DaggerGenerated
public final class TokenServiceFactory implements Factory<AccessTokenApi> {
  private final ServiceModule module;

  /**
   * Resolved on each get(), so the API object is built from whatever Retrofit the provider returns
   * at that call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public TokenServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenApi get() {
    return provideTokenService(module, retrofitProvider.get());
  }

  public static TokenServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TokenServiceFactory(module, retrofitProvider);
  }

  public static AccessTokenApi provideTokenService(ServiceModule instance, Retrofit retrofit) {
    // A null from provideSecurityService throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityService(retrofit));
  }
}
