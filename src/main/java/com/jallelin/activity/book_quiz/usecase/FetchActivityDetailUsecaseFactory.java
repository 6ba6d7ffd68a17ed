package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.e_2;
import dagger.internal.h_2;

import u7.c_2;

@e_2
public final class FetchActivityDetailUsecaseFactory implements h_2<BookQuizDetailUsecase> {
  private final c_2<ApiService> lauraApiServiceProvider;

  public FetchActivityDetailUsecaseFactory(c_2<ApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public BookQuizDetailUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same single provider.
   */
  public static FetchActivityDetailUsecaseFactory create(
      c_2<ApiService> lauraApiServiceProvider) {
    return new FetchActivityDetailUsecaseFactory(lauraApiServiceProvider);
  }

  public static BookQuizDetailUsecase newInstance(ApiService lauraApiService) {
    return new BookQuizDetailUsecase(lauraApiService);
  }
}
