package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.p0_2;

import dagger.internal.h_2;

import u7.c_2;

/**
 * Each get() reads the provider again and builds a new DetailWordViewModel. No instance is cached
 * here.
 */
@dagger.internal.e_2
public final class DetailWordViewModelFactory implements h_2<DetailWordViewModel> {
  private final c_2<p0_2> viewModelProvider;

  public DetailWordViewModelFactory(c_2<p0_2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DetailWordViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static DetailWordViewModelFactory create(c_2<p0_2> viewModelProvider) {
    return new DetailWordViewModelFactory(viewModelProvider);
  }

  /**
   * Builds directly when the argument is already at hand, bypassing the provider.
   */
  public static DetailWordViewModel newInstance(p0_2 viewModel) {
    return new DetailWordViewModel(viewModel);
  }
}
