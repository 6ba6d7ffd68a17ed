/*
 * Hilt entry point in the activity component; its one method injects AttendanceActivity's
 * dependencies, and OriginatingElement ties it to that activity.
 */
package com.fenvalio.attendance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AttendanceActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AttendanceActivity_GeneratedInjector {
    void injectAttendanceActivity(AttendanceActivity attendanceActivity);
}
