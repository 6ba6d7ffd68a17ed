/*
 * Dagger factory that turns a Context into a PlaylistLocalDataSource: get() resolves the provider
 * and newInstance calls the constructor directly.
 */
package com.fenvalio.audiobook.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalCacheFactory implements Factory<PlaylistLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LocalCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistLocalDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LocalCacheFactory create(Provider<Context> contextProvider) {
    return new LocalCacheFactory(contextProvider);
  }

  /**
   * Static, so it can be called with a Context alone and no factory instance; each call returns a
   * new object.
   */
  public static PlaylistLocalDataSource newInstance(Context context) {
    return new PlaylistLocalDataSource(context);
  }
}
