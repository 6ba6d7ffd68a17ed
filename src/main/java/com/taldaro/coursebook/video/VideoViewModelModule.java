/*
 * Registers VideoViewModel with Hilt's view-model lookup. The view-model component binds the
 * instance into a map keyed by its class name. The activity-retained component adds the same name
 * to the key set.
 */
package com.taldaro.coursebook.video;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoViewModel.class)
public final class VideoViewModelModule {
  private VideoViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class VideoViewModelBindings {
    private VideoViewModelBindings() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.taldaro.coursebook.video.VideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class VideoViewModelKeyModule {
    private VideoViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.video.VideoViewModel";
    }
  }
}
