/*
 * Registers DeviceManagementViewModel with Hilt's ViewModel lookup in two halves. The binding
 * module, installed in the ViewModel component, puts the ViewModel into a map of ViewModel
 * bindings keyed by its class name. The key module, installed in the activity-retained component,
 * adds the same name to a key set. Both strings must stay identical for the ViewModel to be found
 * by that key.
 */
package com.fenvalio.auth.devices.viewmodel;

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

@OriginatingElement(topLevelClass = DeviceManagementViewModel.class)
public final class DeviceManagementViewModelHiltModule {
  /**
   * The private constructor blocks instantiation, because the outer class only groups the two
   * nested modules.
   */
  private DeviceManagementViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class DeviceManagementViewModelBinding {
    private DeviceManagementViewModelBinding() {
    }

    @StringKey("com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel")
    @Binds
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(DeviceManagementViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceManagementViewModelKeyModule {
    private DeviceManagementViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.fenvalio.auth.devices.viewmodel.DeviceManagementViewModel";
    }
  }
}
