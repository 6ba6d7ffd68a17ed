/*
 * Builds FetchLocalAlbumsUsecase objects for injection: get() reads the AudiobookRepository
 * provider and passes the repository to newInstance, which runs the constructor.
 */
package com.fenvalio.audiobook.usecase;

import com.fenvalio.audiobook.repository.AudiobookRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChapterUseCaseFactory implements Factory<FetchLocalAlbumsUsecase> {
  private final Provider<AudiobookRepository> repositoryProvider;

  public ChapterUseCaseFactory(Provider<AudiobookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchLocalAlbumsUsecase get() {
    // Each call reads the provider again and builds a new use case, because nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static ChapterUseCaseFactory create(Provider<AudiobookRepository> repositoryProvider) {
    return new ChapterUseCaseFactory(repositoryProvider);
  }

  /**
   * Can be called without a provider when a repository is already at hand.
   */
  public static FetchLocalAlbumsUsecase newInstance(AudiobookRepository repository) {
    return new FetchLocalAlbumsUsecase(repository);
  }
}
