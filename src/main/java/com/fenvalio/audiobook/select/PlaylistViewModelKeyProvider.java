/*
 * Stateless Dagger factory for the ViewModel key string. Every call returns viewModelKey() from
 * PlaylistViewModelKeyModule after a null check, and create() hands out one shared instance.
 */
package com.fenvalio.audiobook.select;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlaylistViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideInstance();
  }

  public static PlaylistViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideInstance() {
    return Preconditions.checkNotNullFromProvides(PlaylistSelectViewModelModule.PlaylistViewModelKeyModule.viewModelKey());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PlaylistViewModelKeyProvider INSTANCE = new PlaylistViewModelKeyProvider();
  }
}
