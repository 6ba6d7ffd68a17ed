package com.jallelin.speech.usecase;

import android.content.Context;

import dagger.internal.e_2;
import dagger.internal.h_2;

import app.speech.SpeechApi;

import u7.c_2;

@e_2
public final class SpeechContextUseCaseFactory implements h_2<SynthesizeVoiceUsecase2> {
  private final c_2<Context> contextProvider;

  private final c_2<SpeechApi> serviceProvider;

  public SpeechContextUseCaseFactory(c_2<Context> contextProvider,
      c_2<SpeechApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SynthesizeVoiceUsecase2 get() {
    // Both providers are read on every call, context first. The values are passed in the order the
    // SynthesizeVoiceUsecase2 constructor takes them, and nothing is kept between calls.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static SpeechContextUseCaseFactory create(c_2<Context> contextProvider,
      c_2<SpeechApi> serviceProvider) {
    return new SpeechContextUseCaseFactory(contextProvider, serviceProvider);
  }

  public static SynthesizeVoiceUsecase2 newInstance(Context context, SpeechApi service) {
    return new SynthesizeVoiceUsecase2(context, service);
  }
}
