package com.taldaro.coursebook.menu;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import app.hilt.f_2;

@a7.a_2(
    topLevelClass = MenuViewModel.class
)
public final class MenuViewModelModule {
  private MenuViewModelModule() {
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class MenuViewModelKeyHolder {
    private MenuViewModelKeyHolder() {
    }

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the map key on bind below. Both are the fully qualified name of
      // MenuViewModel.
      return "com.taldaro.coursebook.menu.MenuViewModel";
    }
  }

  @Module
  @InstallIn(f_2.class)
  public abstract static class MenuViewModelBinds {
    private MenuViewModelBinds() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.taldaro.coursebook.menu.MenuViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(MenuViewModel mainViewModel);
  }
}
