/*
 * Returns the key string for PlaylistAlbumViewModel in Hilt's view model key set, taken from the
 * key module's provideKey and checked to be non-null.
 */
package com.fenvalio.audiobook.album;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlaylistAlbumViewModelKeyFactory implements Factory<String> {
  /**
   * Holder idiom, so the single stateless instance is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PlaylistAlbumViewModelKeyFactory INSTANCE = new PlaylistAlbumViewModelKeyFactory();
  }

  public static PlaylistAlbumViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(PlaylistAlbumViewModelModule.PlaylistAlbumViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
