/*
 * Dagger factory that builds a new WordViewModel on every get() from two providers, a
 * SavedStateHandle and a WordsRepository. Each call asks both providers again, so the view model
 * gets whatever they return at that moment. create() wraps the two providers, while newInstance()
 * builds directly from values already held.
 */
package com.fenvalio.words.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import wordrepo.WordsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class WordViewModelFactory implements Factory<WordViewModel> {
  private final Provider<SavedStateHandle> viewModelProvider;

  private final Provider<WordsRepository> repositoryProvider;

  public WordViewModelFactory(Provider<SavedStateHandle> viewModelProvider,
      Provider<WordsRepository> repositoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordViewModel get() {
    // Both providers are read on every call, the handle first and then the repository.
    return newInstance(viewModelProvider.get(), repositoryProvider.get());
  }

  public static WordViewModelFactory create(Provider<SavedStateHandle> viewModelProvider,
      Provider<WordsRepository> repositoryProvider) {
    return new WordViewModelFactory(viewModelProvider, repositoryProvider);
  }

  /**
   * The argument order follows the WordViewModel constructor: the SavedStateHandle value first, then the
   * repository.
   */
  public static WordViewModel newInstance(SavedStateHandle viewModel, WordsRepository repository) {
    return new WordViewModel(viewModel, repository);
  }
}
