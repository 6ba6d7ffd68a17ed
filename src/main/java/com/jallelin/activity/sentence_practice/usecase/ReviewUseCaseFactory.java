/*
 * Dagger factory producing a GenerateRelatedQuestionUsecase. create stores the LauraApiService
 * provider, and each get() fetches a service from it and hands it to newInstance, which returns a
 * new use case. Whether the service itself is shared depends on the provider's scope.
 */
package com.jallelin.activity.sentence_practice.usecase;

import com.jallelin.service.LauraApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ReviewUseCaseFactory implements Factory<GenerateRelatedQuestionUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public ReviewUseCaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public GenerateRelatedQuestionUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static ReviewUseCaseFactory create(Provider<LauraApiService> lauraApiServiceProvider) {
    return new ReviewUseCaseFactory(lauraApiServiceProvider);
  }

  public static GenerateRelatedQuestionUsecase newInstance(LauraApiService lauraApiService) {
    return new GenerateRelatedQuestionUsecase(lauraApiService);
  }
}
