/*
 * Dagger factory that makes a SynthesizeVoiceUsecase2 from a Context and a SpeechApi, drawing both
 * from their providers on each get(), so nothing is cached here.
 */
package com.jallelin.speech.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import app.speech.SpeechApi;

import javax.inject.Provider;

@DaggerGenerated
public final class SpeechContextUseCaseFactory implements Factory<SynthesizeVoiceUsecase2> {
  private final Provider<Context> contextProvider;

  private final Provider<SpeechApi> serviceProvider;

  public SpeechContextUseCaseFactory(Provider<Context> contextProvider,
      Provider<SpeechApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SynthesizeVoiceUsecase2 get() {
    // Arguments are evaluated left to right, so the context provider is asked before the speech
    // service provider.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static SpeechContextUseCaseFactory create(Provider<Context> contextProvider,
      Provider<SpeechApi> serviceProvider) {
    return new SpeechContextUseCaseFactory(contextProvider, serviceProvider);
  }

  /**
   * The argument order matches the constructor: context first, then service.
   */
  public static SynthesizeVoiceUsecase2 newInstance(Context context, SpeechApi service) {
    return new SynthesizeVoiceUsecase2(context, service);
  }
}
