/*
 * Builds a new VideoViewModel on every get() call, pulling the Context from the provider at that
 * moment instead of at construction.
 */
package com.taldaro.coursebook.video;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VideoViewModelFactory implements Factory<VideoViewModel> {
  private final Provider<Context> contextProvider;

  public VideoViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static VideoViewModelFactory create(Provider<Context> contextProvider) {
    return new VideoViewModelFactory(contextProvider);
  }

  /**
   * Static path for building the view model directly from a Context a component already holds.
   */
  public static VideoViewModel newInstance(Context context) {
    return new VideoViewModel(context);
  }
}
