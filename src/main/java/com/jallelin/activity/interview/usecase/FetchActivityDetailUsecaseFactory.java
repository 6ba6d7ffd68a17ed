package com.jallelin.activity.interview.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces InterviewActivityDetailUsecase. Every get() builds a new instance from the
 * LauraApiService the Provider gives at that moment, and create() returns a fresh factory each time.
 */
@dagger.internal.DaggerGenerated
public final class FetchActivityDetailUsecaseFactory implements Factory<InterviewActivityDetailUsecase> {
  private final Provider<LauraApiService> lauraApiServiceProvider;

  public FetchActivityDetailUsecaseFactory(Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public InterviewActivityDetailUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static FetchActivityDetailUsecaseFactory create(
      Provider<LauraApiService> lauraApiServiceProvider) {
    return new FetchActivityDetailUsecaseFactory(lauraApiServiceProvider);
  }

  public static InterviewActivityDetailUsecase newInstance(LauraApiService lauraApiService) {
    return new InterviewActivityDetailUsecase(lauraApiService);
  }
}
