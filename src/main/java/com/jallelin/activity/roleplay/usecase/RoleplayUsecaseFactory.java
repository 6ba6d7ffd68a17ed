package com.jallelin.activity.roleplay.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Builds a FetchRoleplayResponseUsecase from a LauraApiService and keeps no instance of its own.
 */
@DaggerGenerated
public final class RoleplayUsecaseFactory implements Factory<FetchRoleplayResponseUsecase> {
  private final u7.c_2<LauraApiService> lauraApiServiceProvider;

  public RoleplayUsecaseFactory(u7.c_2<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public FetchRoleplayResponseUsecase get() {
    // The provider is read on every call, so each get() returns a new use case.
    return newInstance(lauraApiServiceProvider.get());
  }

  public static RoleplayUsecaseFactory create(u7.c_2<LauraApiService> lauraApiServiceProvider) {
    return new RoleplayUsecaseFactory(lauraApiServiceProvider);
  }

  public static FetchRoleplayResponseUsecase newInstance(LauraApiService lauraApiService) {
    return new FetchRoleplayResponseUsecase(lauraApiService);
  }
}
