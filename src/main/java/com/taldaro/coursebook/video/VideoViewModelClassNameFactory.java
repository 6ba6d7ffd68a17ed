/*
 * Gives Dagger the VideoViewModel key string as a Factory<String>, taken from
 * VideoViewModelKeyModule.provideKey behind a null check. One field-less instance is shared.
 */
package com.taldaro.coursebook.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VideoViewModelClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return getClassName();
  }

  public static VideoViewModelClassNameFactory create() {
    // The holder class defers creating INSTANCE until create() is first called, with the JVM
    // guarding that initialization.
    return VideoClassNameFactoryHolder.INSTANCE;
  }

  public static String getClassName() {
    return Preconditions.checkNotNullFromProvides(VideoViewModelModule.VideoViewModelKeyModule.provideKey());
  }

  private static final class VideoClassNameFactoryHolder {
    private static final VideoViewModelClassNameFactory INSTANCE = new VideoViewModelClassNameFactory();
  }
}
