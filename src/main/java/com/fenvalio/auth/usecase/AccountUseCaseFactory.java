/*
 * Builds FetchRegionsUsecase for Dagger from a RegionRepository provider. get() resolves the
 * repository, and newInstance() calls the constructor with it.
 */
package com.fenvalio.auth.usecase;

import region.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AccountUseCaseFactory implements Factory<FetchRegionsUsecase> {
  private final Provider<RegionRepository> repositoryProvider;

  public AccountUseCaseFactory(Provider<RegionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchRegionsUsecase get() {
    // Creates a new use case on every call, with the repository fetched at call time.
    return newInstance(repositoryProvider.get());
  }

  public static AccountUseCaseFactory create(Provider<RegionRepository> repositoryProvider) {
    return new AccountUseCaseFactory(repositoryProvider);
  }

  public static FetchRegionsUsecase newInstance(RegionRepository repository) {
    return new FetchRegionsUsecase(repository);
  }
}
