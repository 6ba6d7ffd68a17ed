/*
 * Produces a fresh RecordViewModel on every get(), using a Context fetched from the provider at
 * call time. create builds the factory, and newInstance builds the view model directly.
 */
package com.taldaro.coursebook.note.record;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RecordViewModelFactory implements Factory<RecordViewModel> {
  private final Provider<Context> contextProvider;

  public RecordViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecordViewModel get() {
    // Nothing is cached here, so two calls yield two distinct RecordViewModel objects.
    return newInstance(contextProvider.get());
  }

  public static RecordViewModelFactory create(Provider<Context> contextProvider) {
    return new RecordViewModelFactory(contextProvider);
  }

  public static RecordViewModel newInstance(Context context) {
    return new RecordViewModel(context);
  }
}
