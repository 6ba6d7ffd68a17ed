/*
 * Dagger factory for AudiobookRepository, which combines a Context, three playlist data sources
 * and a BookshelfRepository. Each provider field feeds one constructor argument. get() resolves
 * all five on every call and newInstance forwards them unchanged. newInstance builds a new
 * repository each time and never reuses one.
 */
package com.fenvalio.audiobook.repository;

import android.content.Context;

import com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource;
import com.fenvalio.audiobook.datasource.PlaylistLocalDataSource;
import com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource;
import com.fenvalio.bookshelf.repository.BookshelfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AudiobookRepositoryFactory implements Factory<AudiobookRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the PlaylistRemoteDataSource, the second constructor argument.
   */
  private final Provider<PlaylistRemoteDataSource> localProvider;

  /**
   * Supplies the PlaylistLocalDataSource, the third constructor argument.
   */
  private final Provider<PlaylistLocalDataSource> cacheProvider;

  /**
   * Supplies the PlaylistDeleteLocalDatasource, the fourth constructor argument.
   */
  private final Provider<PlaylistDeleteLocalDatasource> sourceProvider;

  private final Provider<BookshelfRepository> bookshelfProvider;

  public AudiobookRepositoryFactory(Provider<Context> contextProvider,
      Provider<PlaylistRemoteDataSource> localProvider,
      Provider<PlaylistLocalDataSource> cacheProvider,
      Provider<PlaylistDeleteLocalDatasource> sourceProvider,
      Provider<BookshelfRepository> bookshelfProvider) {
    this.contextProvider = contextProvider;
    this.localProvider = localProvider;
    this.cacheProvider = cacheProvider;
    this.sourceProvider = sourceProvider;
    this.bookshelfProvider = bookshelfProvider;
  }

  @Override
  public AudiobookRepository get() {
    // Arguments are evaluated left to right, so the Context is fetched first; a provider that
    // throws stops construction before any repository exists.
    return newInstance(contextProvider.get(), localProvider.get(), cacheProvider.get(), sourceProvider.get(), bookshelfProvider.get());
  }

  public static AudiobookRepositoryFactory create(Provider<Context> contextProvider,
      Provider<PlaylistRemoteDataSource> localProvider,
      Provider<PlaylistLocalDataSource> cacheProvider,
      Provider<PlaylistDeleteLocalDatasource> sourceProvider,
      Provider<BookshelfRepository> bookshelfProvider) {
    return new AudiobookRepositoryFactory(contextProvider, localProvider, cacheProvider, sourceProvider, bookshelfProvider);
  }

  /**
   * Order must match the AudiobookRepository constructor: context, remote, local, the delete
   * source, then the shelf.
   */
  public static AudiobookRepository newInstance(Context context,
      PlaylistRemoteDataSource localProvider, PlaylistLocalDataSource cacheProvider,
      PlaylistDeleteLocalDatasource sourceProvider, BookshelfRepository bookshelf) {
    return new AudiobookRepository(context, localProvider, cacheProvider, sourceProvider, bookshelf);
  }
}
