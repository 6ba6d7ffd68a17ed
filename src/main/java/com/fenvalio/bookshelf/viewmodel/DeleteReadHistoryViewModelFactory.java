/*
 * Builds DeleteReadHistoryViewModel from a Context and a SavedStateHandle, reading both providers
 * on each get() and passing them through newInstance to the constructor. Every call yields a new
 * view model. Its saved-state handle is whichever one the provider returns for that call, so the
 * factory itself keeps no per-screen state.
 */
package com.fenvalio.bookshelf.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeleteReadHistoryViewModelFactory implements Factory<DeleteReadHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeleteReadHistoryViewModelFactory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static DeleteReadHistoryViewModelFactory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeleteReadHistoryViewModelFactory(contextProvider, savedStateHandleProvider);
  }

  public static DeleteReadHistoryViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
    return new DeleteReadHistoryViewModel(context, savedStateHandle);
  }

  @Override
  public DeleteReadHistoryViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }
}
