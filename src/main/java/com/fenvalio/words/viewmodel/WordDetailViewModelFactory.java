package com.fenvalio.words.viewmodel;

import androidx.lifecycle.p0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads the provider again and builds a new WordDetailViewModel. Nothing is cached
 * here.
 */
@dagger.internal.e_2
public final class WordDetailViewModelFactory implements Factory<WordDetailViewModel> {
  private final Provider<p0_2> viewModelProvider;

  public WordDetailViewModelFactory(Provider<p0_2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WordDetailViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static WordDetailViewModelFactory create(Provider<p0_2> viewModelProvider) {
    return new WordDetailViewModelFactory(viewModelProvider);
  }

  /**
   * Builds directly when the argument is already at hand.
   */
  public static WordDetailViewModel newInstance(p0_2 viewModel) {
    return new WordDetailViewModel(viewModel);
  }
}
