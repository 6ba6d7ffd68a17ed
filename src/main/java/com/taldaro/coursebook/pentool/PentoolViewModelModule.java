package com.taldaro.coursebook.pentool;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@a7.a_2(topLevelClass = PentoolViewModel.class)
public final class PentoolViewModelModule {
  private PentoolViewModelModule() {
  }

  @Module
  @InstallIn(r6.f_2.class)
  public abstract static class PentoolViewModelBindings {
    private PentoolViewModelBindings() {
    }

    /**
     * Binds PentoolViewModel into the view model map. The map key is its fully qualified class
     * name.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("com.taldaro.coursebook.pentool.PentoolViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PentoolViewModel vm);
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class PentoolViewModelKeyModule {
    private PentoolViewModelKeyModule() {
    }

    /**
     * Adds the key to the key set. It must equal the bindViewModel map key, because both sides are
     * matched by this exact string.
     */
    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.taldaro.coursebook.pentool.PentoolViewModel";
    }
  }
}
