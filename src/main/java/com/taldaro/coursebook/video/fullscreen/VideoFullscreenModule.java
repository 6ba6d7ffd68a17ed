/*
 * Registers VideoFullscreenViewModel with Hilt's ViewModel support in two halves. One module binds
 * the instance into a string-keyed ViewModel map in the ViewModel component, and the other adds
 * the same string to a key set in the activity-retained component.
 */
package com.taldaro.coursebook.video.fullscreen;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.InstallIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoFullscreenViewModel.class
)
public final class VideoFullscreenModule {
  private VideoFullscreenModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * This map key must equal the string returned by provideViewModelKey; if the two differ, the
     * key set and the map no longer name the same ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel")
    public abstract ViewModel bindViewModel(VideoFullscreenViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provideViewModelKey() {
      return "com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel";
    }
  }
}
