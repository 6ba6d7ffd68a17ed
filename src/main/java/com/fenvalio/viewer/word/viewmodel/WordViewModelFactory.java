/*
 * Dagger factory that builds a new WordViewModel on every get() from the WordRepository its
 * provider returns at that moment; newInstance() builds one straight from a given repository
 * without a provider.
 */
package com.fenvalio.viewer.word.viewmodel;

import com.fenvalio.model.words.repository.WordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class WordViewModelFactory implements Factory<WordViewModel> {
  private final Provider<WordRepository> repositoryProvider;

  public WordViewModelFactory(Provider<WordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WordViewModelFactory create(Provider<WordRepository> repositoryProvider) {
    return new WordViewModelFactory(repositoryProvider);
  }

  public static WordViewModel newInstance(WordRepository repository) {
    return new WordViewModel(repository);
  }
}
