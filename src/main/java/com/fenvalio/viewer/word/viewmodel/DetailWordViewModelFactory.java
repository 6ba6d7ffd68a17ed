package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.p0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads the provider again and builds a new DetailWordViewModel. No instance is cached
 * here.
 */
@dagger.internal.e_2
public final class DetailWordViewModelFactory implements Factory<DetailWordViewModel> {
  private final Provider<p0_2> viewModelProvider;

  public DetailWordViewModelFactory(Provider<p0_2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DetailWordViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static DetailWordViewModelFactory create(Provider<p0_2> viewModelProvider) {
    return new DetailWordViewModelFactory(viewModelProvider);
  }

  /**
   * Builds directly when the argument is already at hand, bypassing the provider.
   */
  public static DetailWordViewModel newInstance(p0_2 viewModel) {
    return new DetailWordViewModel(viewModel);
  }
}
