package com.taldaro.coursebook.focus;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import app.hilt.f_2;

@a7.a_2(
    topLevelClass = FocusViewModel.class
)
public final class FocusViewModelModule {
  private FocusViewModelModule() {
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class FocusViewModelKeyHolder {
    private FocusViewModelKeyHolder() {
    }

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the map key on bind below. Both are the fully qualified name of
      // FocusViewModel.
      return "com.taldaro.coursebook.focus.FocusViewModel";
    }
  }

  @Module
  @InstallIn(f_2.class)
  public abstract static class FocusViewModelBinds {
    private FocusViewModelBinds() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.taldaro.coursebook.focus.FocusViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(FocusViewModel mainViewModel);
  }
}
