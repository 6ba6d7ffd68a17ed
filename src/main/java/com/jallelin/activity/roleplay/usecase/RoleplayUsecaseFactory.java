/*
 * Dagger factory for FetchRoleplayResponseUsecase. get() asks the held provider for a
 * LauraApiService on every call and passes it to newInstance, so the service instance each usecase
 * receives depends on how that provider is scoped.
 */
package com.jallelin.activity.roleplay.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RoleplayUsecaseFactory implements Factory<FetchRoleplayResponseUsecase> {
  private final javax.inject.Provider<LauraApiService> lauraApiServiceProvider;

  public RoleplayUsecaseFactory(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchRoleplayResponseUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static RoleplayUsecaseFactory create(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    return new RoleplayUsecaseFactory(lauraApiServiceProvider);
  }

  /**
   * Direct construction path for callers that already have the service in hand.
   */
  public static FetchRoleplayResponseUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchRoleplayResponseUsecase(lauraApiService);
  }
}
