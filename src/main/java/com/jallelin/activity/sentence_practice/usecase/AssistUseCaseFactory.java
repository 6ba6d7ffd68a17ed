/*
 * Dagger factory producing an EvaluateAnswerUsecase. get() pulls a LauraApiService from the
 * provider on each call and passes it to newInstance, which constructs a new use case, so no
 * instance is cached here. create wraps a provider in a factory.
 */
package com.jallelin.activity.sentence_practice.usecase;

import com.jallelin.service.LauraApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class AssistUseCaseFactory implements Factory<EvaluateAnswerUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public AssistUseCaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public EvaluateAnswerUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static AssistUseCaseFactory create(Provider<LauraApiService> lauraApiServiceProvider) {
    return new AssistUseCaseFactory(lauraApiServiceProvider);
  }

  public static EvaluateAnswerUsecase newInstance(LauraApiService lauraApiService) {
    return new EvaluateAnswerUsecase(lauraApiService);
  }
}
