/*
 * Hilt entry point in the activity component; its one method injects AlarmActivity's dependencies,
 * and OriginatingElement ties it to that activity.
 */
package com.fenvalio.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AlarmActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlarmActivity_GeneratedInjector {
    void injectAlarmActivity(AlarmActivity alarmActivity);
}
