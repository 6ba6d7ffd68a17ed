/*
 * Entry point in the activity component that injects a LeaveUserActivity. Hilt_LeaveUserActivity
 * casts its component to this type and calls inject once.
 */
package com.fenvalio.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeaveUserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LeaveUserActivityComponent {
  void inject(LeaveUserActivity activity);
}
