/*
 * Builds a MenuViewModel from a SavedStateHandle. get asks the provider for a handle on every call
 * and returns a new view model, so nothing is cached; newInstance skips the provider.
 */
package com.taldaro.coursebook.menu;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  public MenuViewModelFactory(Provider<SavedStateHandle> handleProvider) {
    this.handleProvider = handleProvider;
  }

  @Override
  public MenuViewModel get() {
    return newInstance(handleProvider.get());
  }

  public static MenuViewModelFactory create(Provider<SavedStateHandle> handleProvider) {
    return new MenuViewModelFactory(handleProvider);
  }

  public static MenuViewModel newInstance(SavedStateHandle handle) {
    return new MenuViewModel(handle);
  }
}
