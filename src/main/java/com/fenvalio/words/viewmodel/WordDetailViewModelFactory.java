package com.fenvalio.words.viewmodel;

import androidx.lifecycle.p0_2;

import dagger.internal.h_2;

import u7.c_2;

/**
 * Each get() reads the provider again and builds a new WordDetailViewModel. Nothing is cached
 * here.
 */
@dagger.internal.e_2
public final class WordDetailViewModelFactory implements h_2<WordDetailViewModel> {
  private final c_2<p0_2> viewModelProvider;

  public WordDetailViewModelFactory(c_2<p0_2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WordDetailViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static WordDetailViewModelFactory create(c_2<p0_2> viewModelProvider) {
    return new WordDetailViewModelFactory(viewModelProvider);
  }

  /**
   * Builds directly when the argument is already at hand.
   */
  public static WordDetailViewModel newInstance(p0_2 viewModel) {
    return new WordDetailViewModel(viewModel);
  }
}
