package com.fenvalio.audiobook.album;

import dagger.hilt.codegen.OriginatingElement;

import app.support.e_2;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = PlaylistAlbumActivity.class
)
@e_2
@InstallIn(r6.a_2.class)
public interface PlaylistAlbumActivityInjector {
  /**
   * Takes the exact activity type that injectOnce casts to.
   */
  void inject(PlaylistAlbumActivity arg0);
}
