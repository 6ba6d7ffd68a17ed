package com.taldaro.coursebook.video.fullscreen;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.p_2;

@e_2
public final class VideoFullscreenViewModelKey_Factory implements h_2<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static VideoFullscreenViewModelKey_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideViewModelKey() {
    return p_2.f(VideoFullscreenModule.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final VideoFullscreenViewModelKey_Factory INSTANCE = new VideoFullscreenViewModelKey_Factory();
  }
}
