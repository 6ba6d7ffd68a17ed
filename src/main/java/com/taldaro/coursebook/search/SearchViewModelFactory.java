package com.taldaro.coursebook.search;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a SearchViewModel from the context provider. Each get() call makes a new instance, with
 * no caching.
 */
@e_2
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  private final c_2<Context> contextProvider;

  public SearchViewModelFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static SearchViewModelFactory create(c_2<Context> contextProvider) {
    return new SearchViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without holding a factory.
   */
  public static SearchViewModel newInstance(Context context) {
    return new SearchViewModel(context);
  }
}
