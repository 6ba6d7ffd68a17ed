/*
 * Dagger factory that builds a new CheckGrammarUsecase from the LauraApiService provider on every
 * get().
 */
package com.jallelin.service.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ServiceUseCaseFactory implements Factory<CheckGrammarUsecase> {
  private final Provider<LauraApiService> apiServiceProvider;

  public ServiceUseCaseFactory(Provider<LauraApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckGrammarUsecase get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ServiceUseCaseFactory create(
      Provider<LauraApiService> apiServiceProvider) {
    return new ServiceUseCaseFactory(apiServiceProvider);
  }

  /**
   * Shared by get() and by callers that already hold a LauraApiService, so both paths construct
   * the use case the same way.
   */
  public static CheckGrammarUsecase newInstance(LauraApiService apiService) {
    return new CheckGrammarUsecase(apiService);
  }
}
