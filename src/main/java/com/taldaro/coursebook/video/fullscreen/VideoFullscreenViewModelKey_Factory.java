/*
 * Dagger factory for the ViewModel key string: get() and the static provideViewModelKey() both
 * return ViewModelKeyModule's string after a non-null check, and create() hands out one shared
 * instance kept in a nested holder class that is built on first access.
 */
package com.taldaro.coursebook.video.fullscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VideoFullscreenViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static VideoFullscreenViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(VideoFullscreenModule.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final VideoFullscreenViewModelKey_Factory INSTANCE = new VideoFullscreenViewModelKey_Factory();
  }
}
