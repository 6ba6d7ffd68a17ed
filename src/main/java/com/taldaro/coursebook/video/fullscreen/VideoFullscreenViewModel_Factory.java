package com.taldaro.coursebook.video.fullscreen;

import androidx.lifecycle.p0_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import inject.Provider;

@DaggerGenerated
public final class VideoFullscreenViewModel_Factory implements Factory<VideoFullscreenViewModel> {
  private final Provider<p0_2> provider;

  public VideoFullscreenViewModel_Factory(Provider<p0_2> provider) {
    this.provider = provider;
  }

  public static VideoFullscreenViewModel_Factory create(Provider<p0_2> provider) {
    return new VideoFullscreenViewModel_Factory(provider);
  }

  public static VideoFullscreenViewModel newInstance(p0_2 handle) {
    return new VideoFullscreenViewModel(handle);
  }

  @Override
  public VideoFullscreenViewModel get() {
    return newInstance(provider.get());
  }
}
