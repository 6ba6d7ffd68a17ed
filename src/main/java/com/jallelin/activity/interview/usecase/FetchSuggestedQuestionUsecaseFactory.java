package com.jallelin.activity.interview.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;

import u7.c_2;

/**
 * Produces FetchRecommendedQuestionUsecase. Every get() builds a new instance from the
 * LauraApiService the c_2 gives at that moment, and create() returns a fresh factory each time.
 */
@dagger.internal.e_2
public final class FetchSuggestedQuestionUsecaseFactory implements Factory<FetchRecommendedQuestionUsecase> {
  private final c_2<LauraApiService> lauraApiServiceProvider;

  public FetchSuggestedQuestionUsecaseFactory(
      c_2<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchRecommendedQuestionUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static FetchSuggestedQuestionUsecaseFactory create(
      c_2<LauraApiService> lauraApiServiceProvider) {
    return new FetchSuggestedQuestionUsecaseFactory(lauraApiServiceProvider);
  }

  public static FetchRecommendedQuestionUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchRecommendedQuestionUsecase(lauraApiService);
  }
}
