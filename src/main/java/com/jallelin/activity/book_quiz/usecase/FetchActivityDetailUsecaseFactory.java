package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FetchActivityDetailUsecaseFactory implements Factory<BookQuizDetailUsecase> {
  private final Provider<ApiService> lauraApiServiceProvider;

  public FetchActivityDetailUsecaseFactory(Provider<ApiService> lauraApiServiceProvider) {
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
      Provider<ApiService> lauraApiServiceProvider) {
    return new FetchActivityDetailUsecaseFactory(lauraApiServiceProvider);
  }

  public static BookQuizDetailUsecase newInstance(ApiService lauraApiService) {
    return new BookQuizDetailUsecase(lauraApiService);
  }
}
