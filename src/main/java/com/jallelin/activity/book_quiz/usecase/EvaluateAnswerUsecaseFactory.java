package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.e_2;
import dagger.internal.h_2;

import u7.c_2;

@e_2
public final class EvaluateAnswerUsecaseFactory implements h_2<EvaluateAnswerUsecase> {
  private final c_2<ApiService> lauraApiServiceProvider;

  public EvaluateAnswerUsecaseFactory(c_2<ApiService> lauraApiServiceProvider) {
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
      c_2<ApiService> lauraApiServiceProvider) {
    return new EvaluateAnswerUsecaseFactory(lauraApiServiceProvider);
  }

  public static EvaluateAnswerUsecase newInstance(ApiService lauraApiService) {
    return new EvaluateAnswerUsecase(lauraApiService);
  }
}
