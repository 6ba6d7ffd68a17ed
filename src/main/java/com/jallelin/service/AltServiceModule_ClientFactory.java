/*
 * Produces an OkHttpClient from ChatRecordApiModule, which needs both a Context and an
 * AccessTokenApi. get() takes one of each from its providers and calls the module's
 * provideOkHttpClient through the static provideClient, which can also be called directly with
 * plain values, skipping the providers.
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
public final class AltServiceModule_ClientFactory implements Factory<OkHttpClient> {
  private final ChatRecordApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so the client is built with whatever AccessTokenApi the provider
   * returns at that moment.
   */
  private final Provider<AccessTokenApi> issueAccessTokenUsecaseProvider;

  public AltServiceModule_ClientFactory(ChatRecordApiModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenApi> issueAccessTokenUsecaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.issueAccessTokenUsecaseProvider = issueAccessTokenUsecaseProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module, contextProvider.get(), issueAccessTokenUsecaseProvider.get());
  }

  public static AltServiceModule_ClientFactory create(ChatRecordApiModule module,
      Provider<Context> contextProvider,
      Provider<AccessTokenApi> issueAccessTokenUsecaseProvider) {
    return new AltServiceModule_ClientFactory(module, contextProvider, issueAccessTokenUsecaseProvider);
  }

  public static OkHttpClient provideClient(ChatRecordApiModule instance, Context context,
      AccessTokenApi issueAccessTokenUsecase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, issueAccessTokenUsecase));
  }
}
