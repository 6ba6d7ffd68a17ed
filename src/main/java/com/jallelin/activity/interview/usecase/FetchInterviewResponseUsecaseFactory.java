package com.jallelin.activity.interview.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FetchInterviewResponseUsecase on every get(), using whatever LauraApiService the
 * Provider gives at that moment. create() and newInstance() also allocate on each call.
 */
@dagger.internal.DaggerGenerated
public final class FetchInterviewResponseUsecaseFactory implements Factory<FetchInterviewResponseUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public FetchInterviewResponseUsecaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchInterviewResponseUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static FetchInterviewResponseUsecaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new FetchInterviewResponseUsecaseFactory(lauraApiServiceProvider);
  }

  public static FetchInterviewResponseUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchInterviewResponseUsecase(lauraApiService);
  }
}
