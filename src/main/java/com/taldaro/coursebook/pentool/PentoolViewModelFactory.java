package com.taldaro.coursebook.pentool;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a PentoolViewModel from the context provider. Each get() call makes a new instance, with
 * no caching.
 */
@e_2
public final class PentoolViewModelFactory implements Factory<PentoolViewModel> {
  private final c_2<Context> contextProvider;

  public PentoolViewModelFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PentoolViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PentoolViewModelFactory create(c_2<Context> contextProvider) {
    return new PentoolViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without holding a factory.
   */
  public static PentoolViewModel newInstance(Context context) {
    return new PentoolViewModel(context);
  }
}
