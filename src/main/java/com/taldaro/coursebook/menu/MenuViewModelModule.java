/*
 * Registers MenuViewModel in two modules. MenuViewModelKeyHolder adds its class name to the key
 * set in the activity-retained component. MenuViewModelBinds maps the same string to the
 * MenuViewModel instance in the view model component.
 */
package com.taldaro.coursebook.menu;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MenuViewModel.class
)
public final class MenuViewModelModule {
  private MenuViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MenuViewModelKeyHolder {
    private MenuViewModelKeyHolder() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.menu.MenuViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MenuViewModelBinds {
    private MenuViewModelBinds() {
    }

    /**
     * Must stay equal to the string from provideKey above, because the key set and the map are
     * matched by this string.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.taldaro.coursebook.menu.MenuViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(MenuViewModel mainViewModel);
  }
}
