package com.jallelin.service.usecase;

import com.jallelin.service.ApiService;

import dagger.internal.h_2;

import u7.c_2;

@dagger.internal.e_2
public final class ServiceUseCaseFactory implements h_2<CheckGrammarUsecase> {
  private final c_2<ApiService> apiServiceProvider;

  public ServiceUseCaseFactory(c_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckGrammarUsecase get() {
    // Each call reads ApiService from the provider and builds a fresh CheckGrammarUsecase; this
    // factory keeps no instance of its own.
    return newInstance(apiServiceProvider.get());
  }

  public static ServiceUseCaseFactory create(
      c_2<ApiService> apiServiceProvider) {
    return new ServiceUseCaseFactory(apiServiceProvider);
  }

  public static CheckGrammarUsecase newInstance(ApiService apiService) {
    return new CheckGrammarUsecase(apiService);
  }
}
