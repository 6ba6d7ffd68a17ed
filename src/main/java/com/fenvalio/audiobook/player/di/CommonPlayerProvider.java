/*
 * Dagger factory that supplies AudioAttributes by calling provideAudioAttributes on the
 * PlayerModule instance it was built with.
 */
package com.fenvalio.audiobook.player.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommonPlayerProvider implements Factory<AudioAttributes> {
  private final PlayerModule module;

  public CommonPlayerProvider(PlayerModule module) {
    this.module = module;
  }

  @Override
  public AudioAttributes get() {
    return provideInstance(module);
  }

  public static CommonPlayerProvider create(PlayerModule module) {
    return new CommonPlayerProvider(module);
  }

  public static AudioAttributes provideInstance(PlayerModule module) {
    // checkNotNullFromProvides throws when the module method returns null, so consumers never
    // receive a null.
    return Preconditions.checkNotNullFromProvides(module.provideAudioAttributes());
  }
}
