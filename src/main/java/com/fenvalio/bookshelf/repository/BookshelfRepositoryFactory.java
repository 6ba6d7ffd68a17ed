/*
 * Dagger factory that assembles a BookshelfRepository from a Context and the local and remote
 * bookshelf data sources. Each get() takes one value from each of the three providers and builds a
 * new repository through newInstance. LocalBookshelfDataSourceFactory and
 * RemoteBookshelfDataSourceFactory implement Factory of the matching types, and a Dagger Factory
 * is a Provider, so they can fill the two data source slots.
 */
package com.fenvalio.bookshelf.repository;

import android.content.Context;

import com.fenvalio.bookshelf.datasource.LocalBookshelfDataSource;
import com.fenvalio.bookshelf.datasource.RemoteBookshelfDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class BookshelfRepositoryFactory implements Factory<BookshelfRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalBookshelfDataSource> localDataSourceProvider;

  private final Provider<RemoteBookshelfDataSource> remoteDataSourceProvider;

  public BookshelfRepositoryFactory(Provider<Context> contextProvider,
      Provider<LocalBookshelfDataSource> localDataSourceProvider,
      Provider<RemoteBookshelfDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static BookshelfRepositoryFactory create(Provider<Context> contextProvider,
      Provider<LocalBookshelfDataSource> localDataSourceProvider,
      Provider<RemoteBookshelfDataSource> remoteDataSourceProvider) {
    return new BookshelfRepositoryFactory(contextProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static BookshelfRepository newInstance(Context contextIt, LocalBookshelfDataSource localDataSourceIt, RemoteBookshelfDataSource remoteDataSourceIt) {
    return new BookshelfRepository(contextIt, localDataSourceIt, remoteDataSourceIt);
  }

  @Override
  public BookshelfRepository get() {
    // The data source providers are asked again on every call, so unless they are scoped, each
    // repository gets its own newly built local and remote data sources. An exception from any
    // provider stops the repository from being built.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }
}
