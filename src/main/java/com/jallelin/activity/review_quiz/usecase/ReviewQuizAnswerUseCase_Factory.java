/*
 * Builds ReviewQuizActivityDetailUsecase instances, each from a LauraApiService taken from the
 * stored provider when get is called. create wraps a provider in a new factory. newInstance builds
 * the use case from a service already in hand, and get routes through it too.
 */
package com.jallelin.activity.review_quiz.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ReviewQuizAnswerUseCase_Factory
    implements Factory<ReviewQuizActivityDetailUsecase> {
  private final javax.inject.Provider<LauraApiService> lauraApiServiceProvider;

  public ReviewQuizAnswerUseCase_Factory(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public ReviewQuizActivityDetailUsecase get() {
    // The provider is asked on every get, so whether instances share one service depends on how
    // LauraApiService is bound.
    return newInstance(lauraApiServiceProvider.get());
  }

  public static ReviewQuizAnswerUseCase_Factory create(
      javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    return new ReviewQuizAnswerUseCase_Factory(lauraApiServiceProvider);
  }

  public static ReviewQuizActivityDetailUsecase newInstance(LauraApiService lauraApiService) {
    return new ReviewQuizActivityDetailUsecase(lauraApiService);
  }
}
