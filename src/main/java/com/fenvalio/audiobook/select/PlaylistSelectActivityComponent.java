/*
 * Entry point in the activity component whose inject method fills a PlaylistSelectActivity's
 * injected members; Hilt_PlaylistSelectActivity casts its component to this type before calling
 * it.
 */
package com.fenvalio.audiobook.select;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaylistSelectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlaylistSelectActivityComponent {
    void inject(PlaylistSelectActivity activity);
}
