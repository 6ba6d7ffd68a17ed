package com.jallelin.activity.roleplay;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import app.hilt.f_2;

@a7.a_2(topLevelClass = RoleplayViewModel.class)
public final class RoleplayViewModelHiltModules {
  private RoleplayViewModelHiltModules() {
  }

  @Module
  @InstallIn(f_2.class)
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("com.jallelin.activity.roleplay.RoleplayViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindFactory(RoleplayViewModel viewModel);
  }

  @Module
  @InstallIn(r6.b_2.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay identical to the string on bindFactory above; both are the fully qualified name
      // of RoleplayViewModel.
      return "com.jallelin.activity.roleplay.RoleplayViewModel";
    }
  }
}
