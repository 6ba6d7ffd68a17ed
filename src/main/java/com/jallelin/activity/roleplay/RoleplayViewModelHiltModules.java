/*
 * Registers RoleplayViewModel in two halves. ViewModelBindsModule, in the view-model component,
 * puts the instance into a view-model map under its fully qualified class name.
 * ViewModelKeyModule, in the activity-retained component, adds the same name to a key set.
 */
package com.jallelin.activity.roleplay;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RoleplayViewModel.class)
public final class RoleplayViewModelHiltModules {
  private RoleplayViewModelHiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.jallelin.activity.roleplay.RoleplayViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindFactory(RoleplayViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.jallelin.activity.roleplay.RoleplayViewModel";
    }
  }
}
