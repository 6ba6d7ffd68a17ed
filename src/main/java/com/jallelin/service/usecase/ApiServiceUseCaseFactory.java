package com.jallelin.service.usecase;

import com.jallelin.service.ChatRecordApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ApiServiceUseCaseFactory implements Factory<ChatCompleteUsecase> {
  private final Provider<ChatRecordApi> apiServiceProvider;

  public ApiServiceUseCaseFactory(Provider<ChatRecordApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatCompleteUsecase get() {
    // A new ChatCompleteUsecase is built on every call, and the ChatRecordApi is fetched from the
    // provider each time rather than cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static ApiServiceUseCaseFactory create(
      Provider<ChatRecordApi> apiServiceProvider) {
    return new ApiServiceUseCaseFactory(apiServiceProvider);
  }

  public static ChatCompleteUsecase newInstance(ChatRecordApi apiService) {
    return new ChatCompleteUsecase(apiService);
  }
}
