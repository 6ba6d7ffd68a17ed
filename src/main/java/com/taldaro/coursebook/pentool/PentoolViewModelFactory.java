/*
 * Creates a new PentoolViewModel each time get() runs, fetching the Context from the provider at
 * that moment instead of at construction.
 */
package com.taldaro.coursebook.pentool;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PentoolViewModelFactory implements Factory<PentoolViewModel> {
  private final Provider<Context> contextProvider;

  public PentoolViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PentoolViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PentoolViewModelFactory create(Provider<Context> contextProvider) {
    return new PentoolViewModelFactory(contextProvider);
  }

  /**
   * Lets a component that already holds a Context build the view model directly, skipping the
   * provider.
   */
  public static PentoolViewModel newInstance(Context context) {
    return new PentoolViewModel(context);
  }
}
