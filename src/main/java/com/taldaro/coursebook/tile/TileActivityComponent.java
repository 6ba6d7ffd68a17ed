/*
 * Entry point installed in the activity component. It exposes injectTileActivity, which
 * Hilt_TileActivity.inject calls to fill TileActivity's fields.
 */
package com.taldaro.coursebook.tile;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = TileActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface TileActivityComponent {
  /**
   * Injects the dependencies associated with the {@link TileActivity}.
   */
  void injectTileActivity(TileActivity tileActivity);
}
