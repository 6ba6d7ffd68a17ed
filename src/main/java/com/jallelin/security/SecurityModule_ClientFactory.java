/*
 * Produces the OkHttpClient declared by SecurityModule: get() fetches a Context from its provider
 * and passes it with the module to provideClient, which calls the module's provideOkHttpClient.
 */
package com.jallelin.security;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

@DaggerGenerated
public final class SecurityModule_ClientFactory implements Factory<OkHttpClient> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public SecurityModule_ClientFactory(SecurityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No instance is kept here, so each get() asks the module for a client again.
    return provideClient(module, contextProvider.get());
  }

  public static SecurityModule_ClientFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new SecurityModule_ClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideClient(SecurityModule instance, Context context) {
    // A null from the module method throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context));
  }
}
