/*
 * Builds PlaylistTracksViewModel objects for injection: get() takes a BookshelfRepository and a
 * SavedStateHandle from the providers and passes them to newInstance, which calls the constructor.
 */
package com.fenvalio.audiobook.track;

import androidx.lifecycle.SavedStateHandle;

import com.fenvalio.bookshelf.repository.BookshelfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistTracksViewModelFactory implements Factory<PlaylistTracksViewModel> {
  private final Provider<BookshelfRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public PlaylistTracksViewModelFactory(Provider<BookshelfRepository> repositoryProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public PlaylistTracksViewModel get() {
    // Every call reads both providers again and returns a new view model, because no instance is
    // kept here.
    return newInstance(repositoryProvider.get(), stateHandleProvider.get());
  }

  /**
   * Only wraps the providers; no values are requested until get() runs.
   */
  public static PlaylistTracksViewModelFactory create(
      Provider<BookshelfRepository> repositoryProvider, Provider<SavedStateHandle> stateHandleProvider) {
    return new PlaylistTracksViewModelFactory(repositoryProvider, stateHandleProvider);
  }

  public static PlaylistTracksViewModel newInstance(BookshelfRepository repository,
      SavedStateHandle stateHandle) {
    // Repository first, then state handle, matching the order of the constructor's parameters.
    return new PlaylistTracksViewModel(repository, stateHandle);
  }
}
