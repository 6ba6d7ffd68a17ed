/*
 * Builds EvaluateAnswerUsecase instances from a LauraApiService that the stored provider supplies
 * on each get. create wraps a provider in a new factory. Both get and direct callers go through
 * newInstance, the only place the constructor is called.
 */
package com.jallelin.activity.review_quiz.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReviewQuizUseCase_Factory implements Factory<EvaluateAnswerUsecase> {
  private final javax.inject.Provider<LauraApiService> lauraApiServiceProvider;

  public ReviewQuizUseCase_Factory(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public EvaluateAnswerUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static ReviewQuizUseCase_Factory create(
      javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    return new ReviewQuizUseCase_Factory(lauraApiServiceProvider);
  }

  public static EvaluateAnswerUsecase newInstance(LauraApiService lauraApiService) {
    return new EvaluateAnswerUsecase(lauraApiService);
  }
}
