/*
 * Builds an EvaluateAnswerUsecase from a LauraApiService provider. get() asks the provider on
 * every call, so each call returns a new use case, while newInstance accepts a service directly.
 */
package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EvaluateAnswerUsecaseFactory implements Factory<EvaluateAnswerUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public EvaluateAnswerUsecaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public EvaluateAnswerUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static EvaluateAnswerUsecaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new EvaluateAnswerUsecaseFactory(lauraApiServiceProvider);
  }

  /**
   * Needs no provider: the given service goes straight to the use case constructor.
   */
  public static EvaluateAnswerUsecase newInstance(LauraApiService lauraApiService) {
    return new EvaluateAnswerUsecase(lauraApiService);
  }
}
