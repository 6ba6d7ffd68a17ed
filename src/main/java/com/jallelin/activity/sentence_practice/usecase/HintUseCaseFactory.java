/*
 * Dagger factory producing a SentencePracticeActivityDetailUsecase. The service provider is held
 * from construction, and each get() call asks it for a LauraApiService and builds a new use case
 * through newInstance. The static newInstance also lets callers construct one from a service they
 * already hold.
 */
package com.jallelin.activity.sentence_practice.usecase;

import com.jallelin.service.LauraApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class HintUseCaseFactory implements Factory<SentencePracticeActivityDetailUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public HintUseCaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public SentencePracticeActivityDetailUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static HintUseCaseFactory create(Provider<LauraApiService> lauraApiServiceProvider) {
    return new HintUseCaseFactory(lauraApiServiceProvider);
  }

  public static SentencePracticeActivityDetailUsecase newInstance(LauraApiService lauraApiService) {
    return new SentencePracticeActivityDetailUsecase(lauraApiService);
  }
}
