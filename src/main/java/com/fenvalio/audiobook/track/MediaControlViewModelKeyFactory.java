/*
 * Supplies the key string for MediaControlViewModel by calling the key module's provideKey, and
 * keeps one shared instance that is created lazily on first use.
 */
package com.fenvalio.audiobook.track;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MediaControlViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static MediaControlViewModelKeyFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws NullPointerException if the module returns null, which cannot happen here because the
    // module returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(MediaControlViewModelModule.MediaControlViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    private static final MediaControlViewModelKeyFactory INSTANCE = new MediaControlViewModelKeyFactory();
  }
}
