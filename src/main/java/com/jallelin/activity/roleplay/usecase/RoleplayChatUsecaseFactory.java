/*
 * Dagger factory that builds a RoleplayActivityDetailUsecase around a LauraApiService. get() asks
 * the stored provider for a service on each call and hands it to newInstance, so the provider's
 * scope decides whether usecases share one service.
 */
package com.jallelin.activity.roleplay.usecase;

import com.jallelin.service.LauraApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RoleplayChatUsecaseFactory implements Factory<RoleplayActivityDetailUsecase> {
  private final javax.inject.Provider<LauraApiService> lauraApiServiceProvider;

  public RoleplayChatUsecaseFactory(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    this.lauraApiServiceProvider = lauraApiServiceProvider;
  }

  @Override
  public RoleplayActivityDetailUsecase get() {
    return newInstance(lauraApiServiceProvider.get());
  }

  public static RoleplayChatUsecaseFactory create(javax.inject.Provider<LauraApiService> lauraApiServiceProvider) {
    return new RoleplayChatUsecaseFactory(lauraApiServiceProvider);
  }

  /**
   * Builds the usecase straight from a service, so code that already holds a LauraApiService needs
   * no provider.
   */
  public static RoleplayActivityDetailUsecase newInstance(LauraApiService lauraApiService) {
    return new RoleplayActivityDetailUsecase(lauraApiService);
  }
}
