/*
 * Entry point installed in the activity component. Hilt_MedalActivity casts its component to this
 * interface and calls injectMedalActivity to fill MedalActivity's fields.
 */
package com.fenvalio.medal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MedalActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MedalActivity_GeneratedInjector {
    void injectMedalActivity(MedalActivity medalActivity);
}
