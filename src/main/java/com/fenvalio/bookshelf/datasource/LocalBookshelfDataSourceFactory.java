/*
 * Dagger factory for LocalBookshelfDataSource, whose only input here is a Context. create just
 * wraps the provider, and each get() asks it for a Context and builds a new data source through
 * newInstance, which can also be called directly with a Context in hand.
 */
package com.fenvalio.bookshelf.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class LocalBookshelfDataSourceFactory implements Factory<LocalBookshelfDataSource> {
  private final Provider<Context> contextProvider;

  public LocalBookshelfDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }


  public static LocalBookshelfDataSourceFactory create(Provider<Context> contextProvider) {
    return new LocalBookshelfDataSourceFactory(contextProvider);
  }

  public static LocalBookshelfDataSource newInstance(Context context) {
    return new LocalBookshelfDataSource(context);
  }

  @Override
  public LocalBookshelfDataSource get() {
    return newInstance(contextProvider.get());
  }
}
