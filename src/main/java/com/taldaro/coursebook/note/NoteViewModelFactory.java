/*
 * Builds a new NoteViewModel on every get() call, pulling the Context from the held provider at
 * that moment rather than when the factory is constructed.
 */
package com.taldaro.coursebook.note;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NoteViewModelFactory implements Factory<NoteViewModel> {
  private final Provider<Context> contextProvider;

  public NoteViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static NoteViewModelFactory create(Provider<Context> contextProvider) {
    return new NoteViewModelFactory(contextProvider);
  }

  /**
   * Static path for a component that already has a Context and wants the view model without going
   * through a provider.
   */
  public static NoteViewModel newInstance(Context context) {
    return new NoteViewModel(context);
  }
}
