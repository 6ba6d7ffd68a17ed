package com.jallelin.service.usecase;

import com.jallelin.service.ChatRecordApi;

import dagger.internal.h_2;

import u7.c_2;

@dagger.internal.e_2
public final class ApiServiceUseCaseFactory implements h_2<ChatCompleteUsecase> {
  private final c_2<ChatRecordApi> apiServiceProvider;

  public ApiServiceUseCaseFactory(c_2<ChatRecordApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChatCompleteUsecase get() {
    // A new ChatCompleteUsecase is built on every call, and the ChatRecordApi is fetched from the
    // provider each time rather than cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static ApiServiceUseCaseFactory create(
      c_2<ChatRecordApi> apiServiceProvider) {
    return new ApiServiceUseCaseFactory(apiServiceProvider);
  }

  public static ChatCompleteUsecase newInstance(ChatRecordApi apiService) {
    return new ChatCompleteUsecase(apiService);
  }
}
