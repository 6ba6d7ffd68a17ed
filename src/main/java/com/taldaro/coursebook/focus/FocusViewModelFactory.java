/*
 * Builds a FocusViewModel from a Context and a SavedStateHandle. get pulls both values from their
 * providers and constructs the view model. create wraps the providers, and newInstance builds a
 * view model directly from given values.
 */
package com.taldaro.coursebook.focus;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class FocusViewModelFactory implements Factory<FocusViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public FocusViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.contextProvider = contextProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public FocusViewModel get() {
    // Each call asks both providers again and returns a new instance; nothing is cached.
    return newInstance(contextProvider.get(), handleProvider.get());
  }

  public static FocusViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> handleProvider) {
    return new FocusViewModelFactory(contextProvider, handleProvider);
  }

  public static FocusViewModel newInstance(Context context, SavedStateHandle handle) {
    return new FocusViewModel(context, handle);
  }
}
