/*
 * Builds a PlaylistAlbumViewModel from an AudioBookMediaController, an AudiobookRepository and
 * five use cases. All seven providers are stored untouched at construction. get() resolves each
 * one in field order and passes the results positionally to newInstance, which calls the view
 * model constructor. Nothing is cached, so each get() yields a new view model holding whatever
 * instances the providers return at that moment.
 */
package com.fenvalio.audiobook.album;

import com.fenvalio.audiobook.player.handler.AudioBookMediaController;
import com.fenvalio.audiobook.repository.AudiobookRepository;
import com.fenvalio.audiobook.usecase.BookUseCase;
import com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase;
import com.fenvalio.audiobook.usecase.InsertAlbumUsecase;
import com.fenvalio.audiobook.usecase.UpdateAlbumUsecase;
import com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistAlbumViewModelFactory implements Factory<PlaylistAlbumViewModel> {
  private final Provider<AudioBookMediaController> playerHandlerProvider;

  private final Provider<AudiobookRepository> repositoryProvider;

  /**
   * Supplies an UpdateAlbumUsecase, which the view model receives as its third constructor
   * argument.
   */
  private final Provider<UpdateAlbumUsecase> getAlbumUseCaseProvider;

  /**
   * Supplies a BookUseCase, which is passed fourth.
   */
  private final Provider<BookUseCase> loadAlbumUseCaseProvider;

  /**
   * Supplies a FetchLocalAlbumsUsecase, which is passed fifth.
   */
  private final Provider<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider;

  /**
   * Supplies an InsertAlbumUsecase, which is passed sixth.
   */
  private final Provider<InsertAlbumUsecase> deleteAlbumUseCaseProvider;

  /**
   * Supplies an UpdateAlbumsUsecase, which is passed seventh.
   */
  private final Provider<UpdateAlbumsUsecase> observeAlbumUseCaseProvider;

  public PlaylistAlbumViewModelFactory(Provider<AudioBookMediaController> playerHandlerProvider,
      Provider<AudiobookRepository> repositoryProvider,
      Provider<UpdateAlbumUsecase> getAlbumUseCaseProvider,
      Provider<BookUseCase> loadAlbumUseCaseProvider,
      Provider<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider,
      Provider<InsertAlbumUsecase> deleteAlbumUseCaseProvider,
      Provider<UpdateAlbumsUsecase> observeAlbumUseCaseProvider) {
    this.playerHandlerProvider = playerHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAlbumUseCaseProvider = getAlbumUseCaseProvider;
    this.loadAlbumUseCaseProvider = loadAlbumUseCaseProvider;
    this.updateAlbumUseCaseProvider = updateAlbumUseCaseProvider;
    this.deleteAlbumUseCaseProvider = deleteAlbumUseCaseProvider;
    this.observeAlbumUseCaseProvider = observeAlbumUseCaseProvider;
  }

  public static PlaylistAlbumViewModelFactory create(
      Provider<AudioBookMediaController> playerHandlerProvider,
      Provider<AudiobookRepository> repositoryProvider,
      Provider<UpdateAlbumUsecase> getAlbumUseCaseProvider,
      Provider<BookUseCase> loadAlbumUseCaseProvider,
      Provider<FetchLocalAlbumsUsecase> updateAlbumUseCaseProvider,
      Provider<InsertAlbumUsecase> deleteAlbumUseCaseProvider,
      Provider<UpdateAlbumsUsecase> observeAlbumUseCaseProvider) {
    return new PlaylistAlbumViewModelFactory(playerHandlerProvider, repositoryProvider, getAlbumUseCaseProvider, loadAlbumUseCaseProvider, updateAlbumUseCaseProvider, deleteAlbumUseCaseProvider, observeAlbumUseCaseProvider);
  }

  /**
   * Arguments go to the view model constructor in the same order that get() resolves them. Adding
   * a dependency means changing the field, the constructor, create, newInstance and get together.
   */
  public static PlaylistAlbumViewModel newInstance(AudioBookMediaController playerHandler,
      AudiobookRepository repository, UpdateAlbumUsecase getAlbumUseCase,
      BookUseCase loadAlbumUseCase, FetchLocalAlbumsUsecase updateAlbumUseCase,
      InsertAlbumUsecase deleteAlbumUseCase, UpdateAlbumsUsecase observeAlbumUseCase) {
    return new PlaylistAlbumViewModel(playerHandler, repository, getAlbumUseCase, loadAlbumUseCase, updateAlbumUseCase, deleteAlbumUseCase, observeAlbumUseCase);
  }

  @Override
  public PlaylistAlbumViewModel get() {
    // Each provider is called once per get(). Whether two view models share a dependency depends
    // on how that provider is scoped, not on this factory.
    return newInstance(playerHandlerProvider.get(), repositoryProvider.get(), getAlbumUseCaseProvider.get(), loadAlbumUseCaseProvider.get(), updateAlbumUseCaseProvider.get(), deleteAlbumUseCaseProvider.get(), observeAlbumUseCaseProvider.get());
  }
}
