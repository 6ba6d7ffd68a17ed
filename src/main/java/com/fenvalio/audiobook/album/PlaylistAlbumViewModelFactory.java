package com.fenvalio.audiobook.album;

import com.fenvalio.audiobook.player.handler.AudioBookMediaController;
import com.fenvalio.audiobook.repository.AudiobookRepository;
import com.fenvalio.audiobook.usecase.BookUseCase;
import com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase;
import com.fenvalio.audiobook.usecase.InsertAlbumUsecase;
import com.fenvalio.audiobook.usecase.UpdateAlbumUsecase;
import com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

@e_2
public final class PlaylistAlbumViewModelFactory implements Factory<PlaylistAlbumViewModel> {
  private final c_2<AudioBookMediaController> playerHandlerProvider;

  private final c_2<AudiobookRepository> repositoryProvider;

  /**
   * Supplies UpdateAlbumUsecase. The types, not the field names, tell which use case each provider
   * holds.
   */
  private final c_2<UpdateAlbumUsecase> getAlbumUseCaseProvider;

  private final c_2<BookUseCase> loadAlbumUseCaseProvider;

  private final c_2<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider;

  private final c_2<InsertAlbumUsecase> deleteAlbumUseCaseProvider;

  private final c_2<UpdateAlbumsUsecase> observeAlbumUseCaseProvider;

  /**
   * Providers are passed to the view model constructor by position, so the order must stay:
   * controller, repository, UpdateAlbumUsecase, BookUseCase, FetchLocalAlbumsUsecase,
   * InsertAlbumUsecase, UpdateAlbumsUsecase.
   */
  public PlaylistAlbumViewModelFactory(c_2<AudioBookMediaController> playerHandlerProvider,
      c_2<AudiobookRepository> repositoryProvider,
      c_2<UpdateAlbumUsecase> getAlbumUseCaseProvider,
      c_2<BookUseCase> loadAlbumUseCaseProvider,
      c_2<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider,
      c_2<InsertAlbumUsecase> deleteAlbumUseCaseProvider,
      c_2<UpdateAlbumsUsecase> observeAlbumUseCaseProvider) {
    this.playerHandlerProvider = playerHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAlbumUseCaseProvider = getAlbumUseCaseProvider;
    this.loadAlbumUseCaseProvider = loadAlbumUseCaseProvider;
    this.updateAlbumUseCaseProvider = updateAlbumUseCaseProvider;
    this.deleteAlbumUseCaseProvider = deleteAlbumUseCaseProvider;
    this.observeAlbumUseCaseProvider = observeAlbumUseCaseProvider;
  }

  public static PlaylistAlbumViewModelFactory create(
      c_2<AudioBookMediaController> playerHandlerProvider,
      c_2<AudiobookRepository> repositoryProvider,
      c_2<UpdateAlbumUsecase> getAlbumUseCaseProvider,
      c_2<BookUseCase> loadAlbumUseCaseProvider,
      c_2<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider,
      c_2<InsertAlbumUsecase> deleteAlbumUseCaseProvider,
      c_2<UpdateAlbumsUsecase> observeAlbumUseCaseProvider) {
    return new PlaylistAlbumViewModelFactory(playerHandlerProvider, repositoryProvider, getAlbumUseCaseProvider, loadAlbumUseCaseProvider, updateAlbumUseCaseProvider, deleteAlbumUseCaseProvider, observeAlbumUseCaseProvider);
  }

  /**
   * Builds the view model from ready values; arguments follow the same order as the providers.
   */
  public static PlaylistAlbumViewModel newInstance(AudioBookMediaController playerHandler,
      AudiobookRepository repository, UpdateAlbumUsecase getAlbumUseCase,
      BookUseCase loadAlbumUseCase, FetchLocalAlbumsUsecase updateAlbumUseCase,
      InsertAlbumUsecase deleteAlbumUseCase, UpdateAlbumsUsecase observeAlbumUseCase) {
    return new PlaylistAlbumViewModel(playerHandler, repository, getAlbumUseCase, loadAlbumUseCase, updateAlbumUseCase, deleteAlbumUseCase, observeAlbumUseCase);
  }

  @Override
  public PlaylistAlbumViewModel get() {
    // Builds a new view model on every call; each provider is read once per call.
    return newInstance(playerHandlerProvider.get(), repositoryProvider.get(), getAlbumUseCaseProvider.get(), loadAlbumUseCaseProvider.get(), updateAlbumUseCaseProvider.get(), deleteAlbumUseCaseProvider.get(), observeAlbumUseCaseProvider.get());
  }
}
