package com.jallelin.service.usecase;

import com.jallelin.service.ChatRecordApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class ApiServiceSecondUseCaseFactory implements Factory<SubmitChatRecordUsecase2> {
  private final Provider<ChatRecordApiService> apiServiceProvider;

  public ApiServiceSecondUseCaseFactory(Provider<ChatRecordApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubmitChatRecordUsecase2 get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ApiServiceSecondUseCaseFactory create(
      Provider<ChatRecordApiService> apiServiceProvider) {
    return new ApiServiceSecondUseCaseFactory(apiServiceProvider);
  }

  /**
   * Static so a SubmitChatRecordUsecase2 can be made straight from a ChatRecordApiService; get() also
   * goes through here, so both paths construct it the same way.
   */
  public static SubmitChatRecordUsecase2 newInstance(ChatRecordApiService apiService) {
    return new SubmitChatRecordUsecase2(apiService);
  }
}
