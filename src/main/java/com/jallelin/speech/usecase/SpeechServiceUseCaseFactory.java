/*
 * Dagger factory that returns a fresh TranscribeVoiceUsecase2 for each get(), wrapping whatever
 * SpeechApi the provider gives at that moment.
 */
package com.jallelin.speech.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import app.speech.SpeechApi;

import javax.inject.Provider;

@DaggerGenerated
public final class SpeechServiceUseCaseFactory implements Factory<TranscribeVoiceUsecase2> {
  private final Provider<SpeechApi> serviceProvider;

  public SpeechServiceUseCaseFactory(Provider<SpeechApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TranscribeVoiceUsecase2 get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Generated components obtain this factory through create, which only stores the provider and
   * fetches nothing yet.
   */
  public static SpeechServiceUseCaseFactory create(Provider<SpeechApi> serviceProvider) {
    return new SpeechServiceUseCaseFactory(serviceProvider);
  }

  public static TranscribeVoiceUsecase2 newInstance(SpeechApi service) {
    return new TranscribeVoiceUsecase2(service);
  }
}
