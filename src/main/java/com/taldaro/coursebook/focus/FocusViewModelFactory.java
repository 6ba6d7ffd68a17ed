package com.taldaro.coursebook.focus;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a new FocusViewModel on every get(); nothing is cached.
 */
@e_2
public final class FocusViewModelFactory implements Factory<FocusViewModel> {
  private final c_2<Context> contextProvider;

  private final c_2<SavedStateHandle> handleProvider;

  public FocusViewModelFactory(c_2<Context> contextProvider,
      c_2<SavedStateHandle> handleProvider) {
    this.contextProvider = contextProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public FocusViewModel get() {
    // Both providers are read on each call, so every instance gets the values current at that
    // moment.
    return newInstance(contextProvider.get(), handleProvider.get());
  }

  public static FocusViewModelFactory create(c_2<Context> contextProvider,
      c_2<SavedStateHandle> handleProvider) {
    return new FocusViewModelFactory(contextProvider, handleProvider);
  }

  /**
   * Constructs the view model directly, without any providers.
   */
  public static FocusViewModel newInstance(Context context, SavedStateHandle handle) {
    return new FocusViewModel(context, handle);
  }
}
