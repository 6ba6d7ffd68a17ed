/*
 * Entry point installed in the activity component; its inject method fills the injected members of
 * a PlaylistAlbumActivity when its base class calls it once.
 */
package com.fenvalio.audiobook.album;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = PlaylistAlbumActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PlaylistAlbumActivityInjector {
  void inject(PlaylistAlbumActivity activity);
}
