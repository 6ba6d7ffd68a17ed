package com.jallelin.service.usecase;

import com.jallelin.service.ChatRecordApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ApiServiceUseCaseFactory implements Factory<ChatCompleteUsecase> {
  private final Provider<ChatRecordApiService> apiServiceProvider;

  public ApiServiceUseCaseFactory(Provider<ChatRecordApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatCompleteUsecase get() {
    // A new ChatCompleteUsecase is built on every call, and the ChatRecordApiService is fetched from the
    // provider each time rather than cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static ApiServiceUseCaseFactory create(
      Provider<ChatRecordApiService> apiServiceProvider) {
    return new ApiServiceUseCaseFactory(apiServiceProvider);
  }

  public static ChatCompleteUsecase newInstance(ChatRecordApiService apiService) {
    return new ChatCompleteUsecase(apiService);
  }
}
