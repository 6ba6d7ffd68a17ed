/*
 * Builds AuthUseCase for Dagger. get() takes a RegionRepository from its provider, and
 * newInstance() constructs the use case with it.
 */
package com.fenvalio.auth.usecase;

import region.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthUseCaseFactory implements Factory<AuthUseCase> {
  private final Provider<RegionRepository> repositoryProvider;

  public AuthUseCaseFactory(Provider<RegionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthUseCase get() {
    // Nothing is cached here, so each call yields a separate AuthUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static AuthUseCaseFactory create(Provider<RegionRepository> repositoryProvider) {
    return new AuthUseCaseFactory(repositoryProvider);
  }

  public static AuthUseCase newInstance(RegionRepository repository) {
    return new AuthUseCase(repository);
  }
}
