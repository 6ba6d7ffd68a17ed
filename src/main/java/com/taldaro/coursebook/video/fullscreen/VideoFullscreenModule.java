package com.taldaro.coursebook.video.fullscreen;

import androidx.lifecycle.y0_2;

import dagger.hilt.android.internal.lifecycle.d_2;
import dagger.hilt.e_2;

import binding.Binds;
import binding.Module;
import binding.Provides;
import components.ViewModelComponent;
import components.ViewModelKeyComponent;
import multibinding.IntoMap;
import multibinding.IntoSet;
import multibinding.StringKey;
import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = VideoFullscreenViewModel.class
)
public final class VideoFullscreenModule {
  private VideoFullscreenModule() {
  }

  @Module
  @e_2(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @d_2
    @StringKey("com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel")
    public abstract y0_2 bindViewModel(VideoFullscreenViewModel viewModel);
  }

  @Module
  @e_2(ViewModelKeyComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @d_2.a_2
    @IntoSet
    public static String provideViewModelKey() {
      return "com.taldaro.coursebook.video.fullscreen.VideoFullscreenViewModel";
    }
  }
}
