/*
 * Dagger factory producing a FetchChatResponseUsecase from a LauraApiService provider. Nothing is
 * cached: every get() asks the provider for a service and calls newInstance, which constructs a
 * new use case. create and newInstance are the static entry points for building the factory or the
 * use case directly.
 */
package com.jallelin.activity.sentence_practice.usecase;

import com.jallelin.service.LauraApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class SentenceUseCaseFactory implements Factory<FetchChatResponseUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public SentenceUseCaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchChatResponseUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static SentenceUseCaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new SentenceUseCaseFactory(lauraApiServiceProvider);
  }

  public static FetchChatResponseUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchChatResponseUsecase(lauraApiService);
  }
}
