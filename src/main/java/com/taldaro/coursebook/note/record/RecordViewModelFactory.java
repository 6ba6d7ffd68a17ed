package com.taldaro.coursebook.note.record;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a RecordViewModel from the context provider. Each get() call makes a new instance, with
 * no caching.
 */
@e_2
public final class RecordViewModelFactory implements Factory<RecordViewModel> {
  private final c_2<Context> contextProvider;

  public RecordViewModelFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RecordViewModelFactory create(c_2<Context> contextProvider) {
    return new RecordViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without holding a factory.
   */
  public static RecordViewModel newInstance(Context context) {
    return new RecordViewModel(context);
  }
}
