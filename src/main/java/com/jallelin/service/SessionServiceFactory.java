/*
 * Produces a SpeechApi by passing a Retrofit from its provider to ServiceModule's
 * provideActivityService, through the static provideSessionService.
 */
package com.jallelin.service;

import app.speech.SpeechApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@DaggerGenerated
public final class SessionServiceFactory implements Factory<SpeechApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SessionServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpeechApi get() {
    // Each get() fetches the Retrofit again and asks the module again; nothing is cached here.
    return provideSessionService(module, retrofitProvider.get());
  }

  public static SessionServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SessionServiceFactory(module, retrofitProvider);
  }

  public static SpeechApi provideSessionService(ServiceModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityService(retrofit));
  }
}
