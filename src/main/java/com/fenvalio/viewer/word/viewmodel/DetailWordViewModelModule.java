/*
 * Registers DetailWordViewModel with Hilt's view model support in two parts. A binding puts the
 * view model into a string-keyed map in the view model component. A provider adds the same key
 * string to a set in the activity-retained component.
 */
package com.fenvalio.viewer.word.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DetailWordViewModel.class)
public final class DetailWordViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DetailWordViewModelBinds {
    private DetailWordViewModelBinds() {}

    @HiltViewModelMap
    @dagger.Binds
    @dagger.multibindings.StringKey("com.fenvalio.viewer.word.viewmodel.DetailWordViewModel")
    @dagger.multibindings.IntoMap
    public abstract ViewModel bindViewModel(DetailWordViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DetailWordViewModelKey {
    private DetailWordViewModelKey() {}

    @HiltViewModelMap.KeySet
    @Provides
    @dagger.multibindings.IntoSet
    public static String keyName() {
      // Must match the StringKey on bindViewModel exactly, or the key set and the map entry will
      // not line up.
      return "com.fenvalio.viewer.word.viewmodel.DetailWordViewModel";
    }
  }

  private DetailWordViewModelModule() {}
}
