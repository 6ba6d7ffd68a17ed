package com.taldaro.coursebook.note;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a NoteViewModel from the context provider. Each get() call makes a new instance, with no
 * caching.
 */
@e_2
public final class NoteViewModelFactory implements Factory<NoteViewModel> {
  private final c_2<Context> contextProvider;

  public NoteViewModelFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static NoteViewModelFactory create(c_2<Context> contextProvider) {
    return new NoteViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without holding a factory.
   */
  public static NoteViewModel newInstance(Context context) {
    return new NoteViewModel(context);
  }
}
