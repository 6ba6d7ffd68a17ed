package com.fenvalio.words.viewmodel;

import androidx.lifecycle.p0_2;

import repository.WordRepository;

import dagger.internal.h_2;

import u7.c_2;

/**
 * Both providers are read on every get(), and a new WordViewModel is built each time. Nothing is
 * cached.
 */
@dagger.internal.e_2
public final class WordViewModelFactory implements h_2<WordViewModel> {
  private final c_2<p0_2> viewModelProvider;

  private final c_2<WordRepository> repositoryProvider;

  public WordViewModelFactory(c_2<p0_2> viewModelProvider,
      c_2<WordRepository> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordViewModel get() {
    // Java evaluates arguments left to right, so viewModelProvider is read before
    // repositoryProvider.
    return newInstance(viewModelProvider.get(), repositoryProvider.get());
  }

  public static WordViewModelFactory create(c_2<p0_2> viewModelProvider,
      c_2<WordRepository> repositoryProvider) {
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
