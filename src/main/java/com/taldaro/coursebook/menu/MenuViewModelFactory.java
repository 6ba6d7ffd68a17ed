package com.taldaro.coursebook.menu;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a new MenuViewModel on every get(), reading the handle provider each time.
 */
@e_2
public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  private final c_2<SavedStateHandle> handleProvider;

  public MenuViewModelFactory(c_2<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public MenuViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static MenuViewModelFactory create(c_2<SavedStateHandle> handleProvider) {
    return new MenuViewModelFactory(handleProvider);
  }

  /**
   * Constructs the view model directly, without a provider.
   */
  public static MenuViewModel newInstance(SavedStateHandle handle) {
    return new MenuViewModel(handle);
  }
}
