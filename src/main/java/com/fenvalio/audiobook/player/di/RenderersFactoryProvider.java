/*
 * Dagger factory that supplies a LoadControl from PlayerModule.provideLoadControl; its type
 * matches the LoadControl argument that ExoPlayerProvider passes to providePlayer.
 */
package com.fenvalio.audiobook.player.di;

import androidx.media3.exoplayer.LoadControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RenderersFactoryProvider implements Factory<LoadControl> {
  private final PlayerModule module;

  public RenderersFactoryProvider(PlayerModule module) {
    this.module = module;
  }

  @Override
  public LoadControl get() {
    return provideInstance(module);
  }

  public static RenderersFactoryProvider create(PlayerModule module) {
    return new RenderersFactoryProvider(module);
  }

  public static LoadControl provideInstance(PlayerModule module) {
    // Throws if the module returns null, so callers never receive a null LoadControl.
    return Preconditions.checkNotNullFromProvides(module.provideLoadControl());
  }
}
