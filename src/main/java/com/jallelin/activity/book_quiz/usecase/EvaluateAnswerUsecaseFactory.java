package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EvaluateAnswerUsecaseFactory implements Factory<EvaluateAnswerUsecase> {
  private final Provider<ApiService> lauraApiServiceProvider;

  public EvaluateAnswerUsecaseFactory(Provider<ApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public EvaluateAnswerUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same single provider.
   */
  public static EvaluateAnswerUsecaseFactory create(
      Provider<ApiService> lauraApiServiceProvider) {
    return new EvaluateAnswerUsecaseFactory(lauraApiServiceProvider);
  }

  public static EvaluateAnswerUsecase newInstance(ApiService lauraApiService) {
    return new EvaluateAnswerUsecase(lauraApiService);
  }
}
