/*
 * Entry point installed in Hilt's activity component, declaring the single member-injection call
 * that Hilt_VideoActivity.inject() casts its component to and invokes.
 */
package com.taldaro.coursebook.video.fullscreen;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoActivity.class
)
@dagger.hilt.InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface VideoActivityComponent {
  void injectVideoActivity(VideoActivity videoActivity);
}
