package com.fenvalio.audiobook.album;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@a7.a_2(
    topLevelClass = PlaylistAlbumViewModel.class
)
public final class PlaylistAlbumViewModelModule {

  /**
   * Holds only nested modules; never instantiated.
   */
  private PlaylistAlbumViewModelModule() {}

  @Module
  @InstallIn(r6.b_2.class)
  public static final class PlaylistAlbumViewModelKeyModule {
    private PlaylistAlbumViewModelKeyModule() {}

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the string on bindViewModel and the view model's full class name; the view
      // model map is keyed by it.
      return "com.fenvalio.audiobook.album.PlaylistAlbumViewModel";
    }
  }

  @Module
  @InstallIn(r6.f_2.class)
  public abstract static class PlaylistAlbumViewModelBindingModule {
    private PlaylistAlbumViewModelBindingModule() {}

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.fenvalio.audiobook.album.PlaylistAlbumViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlaylistAlbumViewModel arg0);
  }
}
