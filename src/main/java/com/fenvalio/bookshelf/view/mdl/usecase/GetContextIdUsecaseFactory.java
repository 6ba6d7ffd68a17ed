/*
 * Each get() reads one ApiService from bookServiceProvider and one Context from contextProvider.
 * It then builds a fresh GetLauraContextIdUsecase through newInstance, and nothing is kept between
 * calls.
 */
package com.fenvalio.bookshelf.view.mdl.usecase;

import android.content.Context;

import com.fenvalio.rest.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetLauraContextIdUsecase from an ApiService and a Context, which it receives through
 * bookServiceProvider.
 */
@DaggerGenerated
public final class GetContextIdUsecaseFactory implements Factory<GetLauraContextIdUsecase> {
  /**
   * Holds the ApiService provider; get() reads it before contextProvider, which matches the use
   * case's parameter order.
   */
  private final Provider<ApiService> bookServiceProvider;

  private final Provider<Context> contextProvider;

  public GetContextIdUsecaseFactory(Provider<ApiService> bookServiceProvider,
      Provider<Context> contextProvider) {
    this.bookServiceProvider = bookServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static alias for the constructor, taking the providers in the same order.
   */
  public static GetContextIdUsecaseFactory create(Provider<ApiService> bookServiceProvider,
      Provider<Context> contextProvider) {
    return new GetContextIdUsecaseFactory(bookServiceProvider, contextProvider);
  }

  /**
   * Parameter order must match GetLauraContextIdUsecase's constructor: service, then context.
   */
  public static GetLauraContextIdUsecase newInstance(ApiService bookService, Context context) {
    return new GetLauraContextIdUsecase(bookService, context);
  }

  @Override
  public GetLauraContextIdUsecase get() {
    return newInstance(bookServiceProvider.get(), contextProvider.get());
  }
}
