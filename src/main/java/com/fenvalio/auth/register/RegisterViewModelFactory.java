/*
 * Builds RegisterViewModel for Dagger from two providers, an AuthUseCase and a
 * FetchRegionsUsecase. get() resolves both, auth first, and newInstance() passes them to the
 * constructor in that order.
 */
package com.fenvalio.auth.register;

import com.fenvalio.auth.usecase.AuthUseCase;
import com.fenvalio.auth.usecase.FetchRegionsUsecase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RegisterViewModelFactory implements Factory<RegisterViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  /**
   * Supplies the FetchRegionsUsecase passed as the constructor's second argument.
   */
  private final Provider<FetchRegionsUsecase> accountUseCaseProvider;

  public RegisterViewModelFactory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<FetchRegionsUsecase> accountUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
  }

  @Override
  public RegisterViewModel get() {
    // No caching: every call resolves both providers and creates a new ViewModel.
    return newInstance(authUseCaseProvider.get(), accountUseCaseProvider.get());
  }

  public static RegisterViewModelFactory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<FetchRegionsUsecase> accountUseCaseProvider) {
    return new RegisterViewModelFactory(authUseCaseProvider, accountUseCaseProvider);
  }

  public static RegisterViewModel newInstance(AuthUseCase authUseCase,
      FetchRegionsUsecase accountUseCase) {
    return new RegisterViewModel(authUseCase, accountUseCase);
  }
}
