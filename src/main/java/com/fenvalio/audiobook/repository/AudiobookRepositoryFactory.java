package com.fenvalio.audiobook.repository;

import android.content.Context;

import com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource;
import com.fenvalio.audiobook.datasource.PlaylistLocalDataSource;
import com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AudiobookRepositoryFactory implements Factory<AudiobookRepository> {
  private final Provider<Context> contextProvider;

  /**
   * localProvider yields the PlaylistRemoteDataSource and cacheProvider the
   * PlaylistLocalDataSource; argument order follows the types, not the names.
   */
  private final Provider<PlaylistRemoteDataSource> localProvider;

  private final Provider<PlaylistLocalDataSource> cacheProvider;

  private final Provider<PlaylistDeleteLocalDatasource> sourceProvider;

  public AudiobookRepositoryFactory(Provider<Context> contextProvider,
      Provider<PlaylistRemoteDataSource> localProvider,
      Provider<PlaylistLocalDataSource> cacheProvider,
      Provider<PlaylistDeleteLocalDatasource> sourceProvider) {
    this.contextProvider = contextProvider;
    this.localProvider = localProvider;
    this.cacheProvider = cacheProvider;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Resolves the context and the three data sources in constructor order and returns a new
   * repository on every call; nothing is cached.
   */
  @Override
  public AudiobookRepository get() {
    return newInstance(contextProvider.get(), localProvider.get(), cacheProvider.get(), sourceProvider.get());
  }

  public static AudiobookRepositoryFactory create(Provider<Context> contextProvider,
      Provider<PlaylistRemoteDataSource> localProvider,
      Provider<PlaylistLocalDataSource> cacheProvider,
      Provider<PlaylistDeleteLocalDatasource> sourceProvider) {
    return new AudiobookRepositoryFactory(contextProvider, localProvider, cacheProvider, sourceProvider);
  }

  /**
   * Order must match the AudiobookRepository constructor: context, remote, local, then the delete
   * source.
   */
  public static AudiobookRepository newInstance(Context context,
      PlaylistRemoteDataSource localProvider, PlaylistLocalDataSource cacheProvider,
      PlaylistDeleteLocalDatasource sourceProvider) {
    return new AudiobookRepository(context, localProvider, cacheProvider, sourceProvider);
  }
}
