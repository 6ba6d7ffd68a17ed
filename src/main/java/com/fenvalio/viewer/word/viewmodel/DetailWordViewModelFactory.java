/*
 * Dagger factory that builds a new DetailWordViewModel on every get(), using the SavedStateHandle
 * its provider returns at that moment; create() wraps a provider, while newInstance() builds
 * straight from a handle the caller already holds.
 */
package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class DetailWordViewModelFactory implements Factory<DetailWordViewModel> {
  private final Provider<SavedStateHandle> viewModelProvider;

  public DetailWordViewModelFactory(Provider<SavedStateHandle> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DetailWordViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static DetailWordViewModelFactory create(Provider<SavedStateHandle> viewModelProvider) {
    return new DetailWordViewModelFactory(viewModelProvider);
  }

  public static DetailWordViewModel newInstance(SavedStateHandle viewModel) {
    return new DetailWordViewModel(viewModel);
  }
}
