/*
 * Registers MediaControlViewModel with Hilt in two places. The binds module adds the view model to
 * the view-model map under its fully qualified class name, and the key module adds that same name
 * to a key set in the activity-retained component.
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
    topLevelClass = MediaControlViewModel.class
)
public final class MediaControlViewModelModule {
  private MediaControlViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MediaControlViewModelBindsModule {
    private MediaControlViewModelBindsModule() {
    }

    /**
     * The map key and the key-set string below are the same literal, so both must change together
     * if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvalio.audiobook.track.MediaControlViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MediaControlViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MediaControlViewModelKeyModule {
    private MediaControlViewModelKeyModule() {
    }

    /**
     * Adds one string to the key set. MediaControlViewModelKeyFactory also calls this static
     * method directly.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.fenvalio.audiobook.track.MediaControlViewModel";
    }
  }
}
