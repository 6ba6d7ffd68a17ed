/*
 * Builds a BookQuizActivityDetailUsecase from a LauraApiService provider. Each get() creates a new
 * use case, create wraps a provider in a factory, and newInstance builds one from a service
 * directly.
 */
package com.jallelin.activity.book_quiz.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FetchActivityDetailUsecaseFactory implements Factory<BookQuizActivityDetailUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public FetchActivityDetailUsecaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public BookQuizActivityDetailUsecase get() {
    // The service is fetched from the provider per call, so each use case gets whatever instance
    // the provider returns at that moment.
    return newInstance(lauraApiServiceProvider.get());
  }

  public static FetchActivityDetailUsecaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new FetchActivityDetailUsecaseFactory(lauraApiServiceProvider);
  }

  public static BookQuizActivityDetailUsecase newInstance(LauraApiService lauraApiService) {
    return new BookQuizActivityDetailUsecase(lauraApiService);
  }
}
