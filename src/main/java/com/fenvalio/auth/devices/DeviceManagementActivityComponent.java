/*
 * Entry point in the activity component that injects a DeviceManagementActivity.
 * Hilt_DeviceManagementActivity casts its component to this type and calls inject only the first
 * time.
 */
package com.fenvalio.auth.devices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeviceManagementActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceManagementActivityComponent {
  void inject(DeviceManagementActivity activity);
}
