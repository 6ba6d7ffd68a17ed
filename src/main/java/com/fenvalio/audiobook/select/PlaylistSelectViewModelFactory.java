/*
 * Dagger factory for PlaylistSelectViewModel. On each get() it resolves a Context, a
 * BookshelfRepository and a SavedStateHandle from their providers. It passes them in that order to
 * the constructor through newInstance. PlaylistSelectViewModelModule binds the resulting type into
 * Hilt's ViewModel map.
 */
package com.fenvalio.audiobook.select;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.repository.BookshelfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistSelectViewModelFactory implements Factory<PlaylistSelectViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BookshelfRepository> repositoryProvider;

  /**
   * The handle comes from the ViewModel-level graph that the binding module installs into, so each
   * ViewModel instance gets the handle for its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlaylistSelectViewModelFactory(Provider<Context> contextProvider,
      Provider<BookshelfRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlaylistSelectViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PlaylistSelectViewModelFactory create(Provider<Context> contextProvider,
      Provider<BookshelfRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlaylistSelectViewModelFactory(contextProvider, repositoryProvider, savedStateHandleProvider);
  }

  public static PlaylistSelectViewModel newInstance(Context context,
      BookshelfRepository repositoryProvider, SavedStateHandle savedStateHandleProvider) {
    return new PlaylistSelectViewModel(context, repositoryProvider, savedStateHandleProvider);
  }
}
