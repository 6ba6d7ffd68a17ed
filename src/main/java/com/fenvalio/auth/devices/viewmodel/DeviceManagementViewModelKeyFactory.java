/*
 * Supplies the DeviceManagementViewModel key string to Dagger as a Factory. It delegates to the
 * key module's provideKey() and throws if that returns null.
 */
package com.fenvalio.auth.devices.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeviceManagementViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DeviceManagementViewModelKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(DeviceManagementViewModelHiltModule.DeviceManagementViewModelKeyModule.provideKey());
  }

  private static final class InstanceHolder {
    /**
     * There is one shared instance because the factory has no state. The holder class delays
     * creating it until the first create() call.
     */
    private static final DeviceManagementViewModelKeyFactory INSTANCE = new DeviceManagementViewModelKeyFactory();
  }
}
