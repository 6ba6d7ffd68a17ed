package com.jallelin.service.usecase;

import com.jallelin.service.ChatRecordApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ApiServiceSecondUseCaseFactory implements Factory<SubmitChatRecordUsecase2> {
  private final Provider<ChatRecordApi> apiServiceProvider;

  public ApiServiceSecondUseCaseFactory(Provider<ChatRecordApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitChatRecordUsecase2 get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ApiServiceSecondUseCaseFactory create(
      Provider<ChatRecordApi> apiServiceProvider) {
    return new ApiServiceSecondUseCaseFactory(apiServiceProvider);
  }

  /**
   * Static so a SubmitChatRecordUsecase2 can be made straight from a ChatRecordApi; get() also
   * goes through here, so both paths construct it the same way.
   */
  public static SubmitChatRecordUsecase2 newInstance(ChatRecordApi apiService) {
    return new SubmitChatRecordUsecase2(apiService);
  }
}
