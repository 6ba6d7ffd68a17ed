/*
 * Builds InsertAlbumUsecase objects for injection: get() reads the AudiobookRepository provider
 * and passes the repository to newInstance, which runs the constructor.
 */
package com.fenvalio.audiobook.usecase;

import com.fenvalio.audiobook.repository.AudiobookRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackUseCaseFactory implements Factory<InsertAlbumUsecase> {
  private final Provider<AudiobookRepository> repositoryProvider;

  public PlaybackUseCaseFactory(Provider<AudiobookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertAlbumUsecase get() {
    // Each call reads the provider again and builds a new use case, because nothing is cached.
    return newInstance(repositoryProvider.get());
  }

  public static PlaybackUseCaseFactory create(Provider<AudiobookRepository> repositoryProvider) {
    return new PlaybackUseCaseFactory(repositoryProvider);
  }

  /**
   * Can be called without a provider when a repository is already at hand.
   */
  public static InsertAlbumUsecase newInstance(AudiobookRepository repository) {
    return new InsertAlbumUsecase(repository);
  }
}
