package com.jallelin.service.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ServiceUseCaseFactory implements Factory<CheckGrammarUsecase> {
  private final Provider<ApiService> apiServiceProvider;

  public ServiceUseCaseFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckGrammarUsecase get() {
    // Each call reads ApiService from the provider and builds a fresh CheckGrammarUsecase; this
    // factory keeps no instance of its own.
    return newInstance(apiServiceProvider.get());
  }

  public static ServiceUseCaseFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ServiceUseCaseFactory(apiServiceProvider);
  }

  public static CheckGrammarUsecase newInstance(ApiService apiService) {
    return new CheckGrammarUsecase(apiService);
  }
}
