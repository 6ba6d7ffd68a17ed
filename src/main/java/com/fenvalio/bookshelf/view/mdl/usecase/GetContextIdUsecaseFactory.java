package com.fenvalio.bookshelf.view.mdl.usecase;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.e_2;
import dagger.internal.h_2;

import inject.Provider;

/**
 * Builds GetContextIdUsecase from an ApiService and a Context, which it receives through
 * bookServiceProvider.
 */
@e_2
public final class GetContextIdUsecaseFactory implements h_2<GetContextIdUsecase> {
  private final Provider<ApiService> bookServiceProvider;

  private final Provider<Context> contextProvider;

  public GetContextIdUsecaseFactory(Provider<ApiService> bookServiceProvider,
      Provider<Context> contextProvider) {
    this.bookServiceProvider = bookServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static GetContextIdUsecaseFactory create(Provider<ApiService> bookServiceProvider,
      Provider<Context> contextProvider) {
    return new GetContextIdUsecaseFactory(bookServiceProvider, contextProvider);
  }

  /**
   * Parameter order must match GetContextIdUsecase's constructor: service, then context.
   */
  public static GetContextIdUsecase newInstance(ApiService bookService, Context context) {
    return new GetContextIdUsecase(bookService, context);
  }

  @Override
  public GetContextIdUsecase get() {
    // Each call produces a new use case built from whatever the two providers return at that
    // moment.
    return newInstance(bookServiceProvider.get(), contextProvider.get());
  }
}
