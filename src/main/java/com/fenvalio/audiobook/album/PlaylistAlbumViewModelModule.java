/*
 * Registers PlaylistAlbumViewModel with Hilt. Its class name goes into the key set of the
 * activity-retained component, and the view model is bound into the string-keyed ViewModel map of
 * the view model component.
 */
package com.fenvalio.audiobook.album;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PlaylistAlbumViewModel.class
)
public final class PlaylistAlbumViewModelModule {

  private PlaylistAlbumViewModelModule() {}

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PlaylistAlbumViewModelKeyModule {
    private PlaylistAlbumViewModelKeyModule() {}

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey on bindViewModel, because the key set entry and the map entry are
      // paired by this exact string.
      return "com.fenvalio.audiobook.album.PlaylistAlbumViewModel";
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PlaylistAlbumViewModelBindingModule {
    private PlaylistAlbumViewModelBindingModule() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.fenvalio.audiobook.album.PlaylistAlbumViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlaylistAlbumViewModel viewModel);
  }
}
