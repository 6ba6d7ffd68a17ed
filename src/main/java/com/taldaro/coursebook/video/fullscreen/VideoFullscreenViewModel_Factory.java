/*
 * Dagger factory that builds a new VideoFullscreenViewModel on each get() call, pulling a fresh
 * SavedStateHandle from the injected provider; newInstance lets a caller that already holds a
 * handle construct the ViewModel directly.
 */
package com.taldaro.coursebook.video.fullscreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoFullscreenViewModel_Factory implements Factory<VideoFullscreenViewModel> {
  private final Provider<SavedStateHandle> provider;

  public VideoFullscreenViewModel_Factory(Provider<SavedStateHandle> provider) {
    this.provider = provider;
  }

  public static VideoFullscreenViewModel_Factory create(Provider<SavedStateHandle> provider) {
    return new VideoFullscreenViewModel_Factory(provider);
  }

  public static VideoFullscreenViewModel newInstance(SavedStateHandle handle) {
    return new VideoFullscreenViewModel(handle);
  }

  @Override
  public VideoFullscreenViewModel get() {
    return newInstance(provider.get());
  }
}
