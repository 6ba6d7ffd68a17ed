package com.taldaro.coursebook.tile;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

/**
 * Hilt_TileActivity casts its component to this type to inject itself.
 */
@OriginatingElement(topLevelClass = TileActivity.class)
@c7.e_2
@InstallIn(r6.a_2.class)
public interface TileActivityComponent {
  /**
   * Injects the dependencies associated with the {@link TileActivity}.
   */
  void injectTileActivity(TileActivity tileActivity);
}
