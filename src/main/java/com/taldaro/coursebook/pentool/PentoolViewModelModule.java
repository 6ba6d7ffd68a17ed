/*
 * Registers PentoolViewModel with Hilt in two places. The view-model component binds the instance
 * into a string-keyed map of ViewModels. The activity-retained component adds the same class name
 * to the key set.
 */
package com.taldaro.coursebook.pentool;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PentoolViewModel.class)
public final class PentoolViewModelModule {
  private PentoolViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PentoolViewModelBindings {
    private PentoolViewModelBindings() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.taldaro.coursebook.pentool.PentoolViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PentoolViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PentoolViewModelKeyModule {
    private PentoolViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.pentool.PentoolViewModel";
    }
  }
}
