/*
 * Produces an OkHttpClient from ActivityApiModule, which takes a Context and an AccessTokenApi.
 * get() resolves both from their providers and passes them, with the module, to the static
 * provideClient, which calls provideOkHttpClient and rejects a null result.
 */
package com.jallelin.service;

import android.content.Context;

import app.auth.AccessTokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceModule_ClientFactory implements Factory<OkHttpClient> {
  private final ActivityApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a provider, so a fresh lookup happens on each get() and not when the factory is built.
   */
  private final Provider<AccessTokenApi> issueAccessTokenUsecaseProvider;

  public ServiceModule_ClientFactory(ActivityApiModule module, Provider<Context> contextProvider,
      Provider<AccessTokenApi> issueAccessTokenUsecaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.issueAccessTokenUsecaseProvider = issueAccessTokenUsecaseProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is fetched before the AccessTokenApi, following Java's left-to-right argument order.
    return provideClient(module, contextProvider.get(), issueAccessTokenUsecaseProvider.get());
  }

  public static ServiceModule_ClientFactory create(ActivityApiModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenApi> issueAccessTokenUsecaseProvider) {
    return new ServiceModule_ClientFactory(module, contextProvider, issueAccessTokenUsecaseProvider);
  }

  public static OkHttpClient provideClient(ActivityApiModule instance, Context context,
      AccessTokenApi issueAccessTokenUsecase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, issueAccessTokenUsecase));
  }
}
