/*
 * Builds BookUseCase objects for injection: get() reads the AudiobookRepository provider and
 * passes the repository to newInstance, which runs the constructor.
 */
package com.fenvalio.audiobook.usecase;

import com.fenvalio.audiobook.repository.AudiobookRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BookUseCaseFactory implements Factory<BookUseCase> {
  private final Provider<AudiobookRepository> repositoryProvider;

  public BookUseCaseFactory(Provider<AudiobookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookUseCase get() {
    // Each call reads the provider again and builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static BookUseCaseFactory create(Provider<AudiobookRepository> repositoryProvider) {
    return new BookUseCaseFactory(repositoryProvider);
  }

  /**
   * Can be called without a provider when a repository is already at hand.
   */
  public static BookUseCase newInstance(AudiobookRepository repository) {
    return new BookUseCase(repository);
  }
}
