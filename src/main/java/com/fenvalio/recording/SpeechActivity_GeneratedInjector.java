/*
 * Entry point installed in the activity component. Hilt_RecordingActivity casts its component to
 * this interface to inject RecordingActivity's fields.
 */
package com.fenvalio.recording;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecordingActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpeechActivity_GeneratedInjector {
    void injectSpeechActivity(RecordingActivity recordingActivity);
}
