/*
 * Registers PlaylistTracksViewModel with Hilt in two places. The binds module adds the view model
 * to the view-model map under its fully qualified class name, and the key module adds that same
 * name to a key set in the activity-retained component.
 */
package com.fenvalio.audiobook.track;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PlaylistTracksViewModel.class
)
public final class PlaylistTracksViewModelModule {
  private PlaylistTracksViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PlaylistTracksViewModelBindsModule {
    private PlaylistTracksViewModelBindsModule() {
    }

    /**
     * The map key and the key-set string below are the same literal, so both must change together
     * if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvalio.audiobook.track.PlaylistTracksViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PlaylistTracksViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PlaylistTracksViewModelKeyModule {
    private PlaylistTracksViewModelKeyModule() {
    }

    /**
     * Adds one string to the key set. PlaylistTracksViewModelKeyFactory also calls this static
     * method directly.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.fenvalio.audiobook.track.PlaylistTracksViewModel";
    }
  }
}
