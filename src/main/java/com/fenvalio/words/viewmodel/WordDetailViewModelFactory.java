/*
 * Dagger factory that builds a new WordDetailViewModel on every get(), using the SavedStateHandle
 * its provider returns at that moment; newInstance() builds straight from a handle already held,
 * and create() wraps a provider.
 */
package com.fenvalio.words.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class WordDetailViewModelFactory implements Factory<WordDetailViewModel> {
  private final Provider<SavedStateHandle> viewModelProvider;

  public WordDetailViewModelFactory(Provider<SavedStateHandle> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WordDetailViewModel get() {
    return newInstance(viewModelProvider.get());
  }

  public static WordDetailViewModelFactory create(Provider<SavedStateHandle> viewModelProvider) {
    return new WordDetailViewModelFactory(viewModelProvider);
  }

  public static WordDetailViewModel newInstance(SavedStateHandle viewModel) {
    return new WordDetailViewModel(viewModel);
  }
}
