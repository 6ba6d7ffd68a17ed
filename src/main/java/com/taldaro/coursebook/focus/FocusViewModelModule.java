/*
 * Registers FocusViewModel with Hilt's view model lookup in two parts. FocusViewModelKeyHolder
 * adds the class name to a key set in the activity-retained component. FocusViewModelBinds maps
 * that same string to the FocusViewModel instance in the view model component.
 */
package com.taldaro.coursebook.focus;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FocusViewModel.class
)
public final class FocusViewModelModule {
  private FocusViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FocusViewModelKeyHolder {
    private FocusViewModelKeyHolder() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.focus.FocusViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FocusViewModelBinds {
    private FocusViewModelBinds() {
    }

    /**
     * The StringKey must equal the string returned by provideKey above; otherwise the key set
     * names a view model that the map cannot provide.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.taldaro.coursebook.focus.FocusViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(FocusViewModel mainViewModel);
  }
}
