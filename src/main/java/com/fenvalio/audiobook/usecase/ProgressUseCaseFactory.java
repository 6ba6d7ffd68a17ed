/*
 * Builds UpdateAlbumsUsecase objects for injection: get() reads the AudiobookRepository provider
 * and passes the repository to newInstance, which runs the constructor.
 */
package com.fenvalio.audiobook.usecase;

import com.fenvalio.audiobook.repository.AudiobookRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProgressUseCaseFactory implements Factory<UpdateAlbumsUsecase> {
  private final Provider<AudiobookRepository> repositoryProvider;

  public ProgressUseCaseFactory(Provider<AudiobookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAlbumsUsecase get() {
    // Each call reads the provider again and builds a new use case, because nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static ProgressUseCaseFactory create(Provider<AudiobookRepository> repositoryProvider) {
    return new ProgressUseCaseFactory(repositoryProvider);
  }

  /**
   * Can be called without a provider when a repository is already at hand.
   */
  public static UpdateAlbumsUsecase newInstance(AudiobookRepository repository) {
    return new UpdateAlbumsUsecase(repository);
  }
}
