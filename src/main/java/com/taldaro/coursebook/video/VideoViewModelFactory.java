package com.taldaro.coursebook.video;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

/**
 * Builds a VideoViewModel from the context provider. Each get() call makes a new instance, with no
 * caching.
 */
@e_2
public final class VideoViewModelFactory implements Factory<VideoViewModel> {
  private final c_2<Context> contextProvider;

  public VideoViewModelFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static VideoViewModelFactory create(c_2<Context> contextProvider) {
    return new VideoViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without holding a factory.
   */
  public static VideoViewModel newInstance(Context context) {
    return new VideoViewModel(context);
  }
}
