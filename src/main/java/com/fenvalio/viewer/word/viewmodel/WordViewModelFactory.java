package com.fenvalio.viewer.word.viewmodel;

import com.fenvalio.model.words.repository.WordRepository;

import dagger.internal.h_2;

import u7.c_2;

/**
 * Each get() reads the repository provider again and builds a new WordViewModel. Nothing is cached
 * here.
 */
@dagger.internal.e_2
public final class WordViewModelFactory implements h_2<WordViewModel> {
  private final c_2<WordRepository> repositoryProvider;

  public WordViewModelFactory(c_2<WordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WordViewModelFactory create(c_2<WordRepository> repositoryProvider) {
    return new WordViewModelFactory(repositoryProvider);
  }

  /**
   * Builds directly when a repository is already at hand.
   */
  public static WordViewModel newInstance(WordRepository repository) {
    return new WordViewModel(repository);
  }
}
