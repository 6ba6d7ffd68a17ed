package com.taldaro.coursebook.video;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@a7.a_2(topLevelClass = VideoViewModel.class)
public final class VideoViewModelModule {
  private VideoViewModelModule() {
  }

  @Module
  @InstallIn(r6.f_2.class)
  public abstract static class VideoViewModelBindings {
    private VideoViewModelBindings() {
    }

    /**
     * Binds VideoViewModel into the view model map. The map key is its fully qualified class name.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("com.taldaro.coursebook.video.VideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoViewModel vm);
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class VideoViewModelKeyModule {
    private VideoViewModelKeyModule() {
    }

    /**
     * Adds the key to the key set. It must equal the bindViewModel map key, because both sides are
     * matched by this string.
     */
    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.video.VideoViewModel";
    }
  }
}
