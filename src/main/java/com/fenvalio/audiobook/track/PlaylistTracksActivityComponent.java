/*
 * Entry point in the activity component that injects a PlaylistTracksActivity.
 * Hilt_PlaylistTracksActivity casts its component to this type and calls inject once.
 */
package com.fenvalio.audiobook.track;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaylistTracksActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlaylistTracksActivityComponent {
  void inject(PlaylistTracksActivity activity);
}
