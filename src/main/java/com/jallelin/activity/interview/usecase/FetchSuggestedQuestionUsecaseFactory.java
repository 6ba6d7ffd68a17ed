package com.jallelin.activity.interview.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces FetchRecommendedQuestionUsecase. Every get() builds a new instance from the
 * LauraApiService the Provider gives at that moment, and create() returns a fresh factory each time.
 */
@dagger.internal.DaggerGenerated
public final class FetchSuggestedQuestionUsecaseFactory implements Factory<FetchRecommendedQuestionUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public FetchSuggestedQuestionUsecaseFactory(
      Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchRecommendedQuestionUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static FetchSuggestedQuestionUsecaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new FetchSuggestedQuestionUsecaseFactory(lauraApiServiceProvider);
  }

  public static FetchRecommendedQuestionUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchRecommendedQuestionUsecase(lauraApiService);
  }
}
