/*
 * Constructs a new SearchViewModel on each get(), reading the Context from the held provider at
 * call time. The static create and newInstance methods build the factory and the view model
 * respectively.
 */
package com.taldaro.coursebook.search;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final Provider<Context> contextProvider;

  public SearchViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchViewModel get() {
    // No instance is kept here, so each call returns a separate SearchViewModel.
    return newInstance(contextProvider.get());
  }

  public static SearchViewModelFactory create(Provider<Context> contextProvider) {
    return new SearchViewModelFactory(contextProvider);
  }

  public static SearchViewModel newInstance(Context context) {
    return new SearchViewModel(context);
  }
}
