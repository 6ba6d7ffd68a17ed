/*
 * Produces a ChatRecordApiService from a Retrofit, calling ApiServiceModule's provideChatRecordApi
 * through the static provideGatewayService.
 */
package com.jallelin.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceModule_GatewayServiceFactory implements Factory<ChatRecordApiService> {
  private final ApiServiceModule module;

  /**
   * Resolved on each get(), so the service is built from whatever Retrofit the provider returns
   * then.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_GatewayServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRecordApiService get() {
    // Nothing is kept between calls; every get() asks the module again.
    return provideGatewayService(module, retrofitProvider.get());
  }

  public static ServiceModule_GatewayServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_GatewayServiceFactory(module, retrofitProvider);
  }

  public static ChatRecordApiService provideGatewayService(ApiServiceModule instance, Retrofit retrofit) {
    // A null from provideChatRecordApi throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRecordApi(retrofit));
  }
}
