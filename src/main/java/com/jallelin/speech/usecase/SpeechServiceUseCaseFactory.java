package com.jallelin.speech.usecase;

import dagger.internal.e_2;
import dagger.internal.h_2;

import app.speech.SpeechApi;

import u7.c_2;

@e_2
public final class SpeechServiceUseCaseFactory implements h_2<TranscribeVoiceUsecase2> {
  private final c_2<SpeechApi> serviceProvider;

  public SpeechServiceUseCaseFactory(c_2<SpeechApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TranscribeVoiceUsecase2 get() {
    // A fresh TranscribeVoiceUsecase2 is built per call from whatever SpeechApi the provider
    // returns at that moment; nothing is cached here.
    return newInstance(serviceProvider.get());
  }

  public static SpeechServiceUseCaseFactory create(c_2<SpeechApi> serviceProvider) {
    return new SpeechServiceUseCaseFactory(serviceProvider);
  }

  public static TranscribeVoiceUsecase2 newInstance(SpeechApi service) {
    return new TranscribeVoiceUsecase2(service);
  }
}
