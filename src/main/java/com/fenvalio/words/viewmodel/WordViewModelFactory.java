package com.fenvalio.words.viewmodel;

import androidx.lifecycle.p0_2;

import repository.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are read on every get(), and a new WordViewModel is built each time. Nothing is
 * cached.
 */
@dagger.internal.e_2
public final class WordViewModelFactory implements Factory<WordViewModel> {
  private final Provider<p0_2> viewModelProvider;

  private final Provider<WordRepository> repositoryProvider;

  public WordViewModelFactory(Provider<p0_2> viewModelProvider,
      Provider<WordRepository> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordViewModel get() {
    // Java evaluates arguments left to right, so viewModelProvider is read before
    // repositoryProvider.
    return newInstance(viewModelProvider.get(), repositoryProvider.get());
  }

  public static WordViewModelFactory create(Provider<p0_2> viewModelProvider,
      Provider<WordRepository> repositoryProvider) {
    return new WordViewModelFactory(viewModelProvider, repositoryProvider);
  }

  /**
   * The argument order follows the WordViewModel constructor: the p0_2 value first, then the
   * repository.
   */
  public static WordViewModel newInstance(p0_2 viewModel, WordRepository repository) {
    return new WordViewModel(viewModel, repository);
  }
}
