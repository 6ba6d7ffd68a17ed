/*
 * Supplies the ExoPlayer binding by calling PlayerModule.providePlayer with a Context, the
 * AudioAttributes and a LoadControl. get() resolves the three providers on each call and passes
 * the values, in that order, to provideInstance. provideInstance null-checks what the module
 * returns.
 */
package com.fenvalio.audiobook.player.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ExoPlayerProvider implements Factory<ExoPlayer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AudioAttributes argument.
   */
  private final Provider<AudioAttributes> commonPlayerProvider;

  /**
   * Supplies the LoadControl argument.
   */
  private final Provider<LoadControl> renderersProvider;

  public ExoPlayerProvider(PlayerModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> commonPlayerProvider, Provider<LoadControl> renderersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonPlayerProvider = commonPlayerProvider;
    this.renderersProvider = renderersProvider;
  }

  @Override
  public ExoPlayer get() {
    // Arguments are evaluated left to right, so the Context is fetched first; if any provider
    // throws, providePlayer is never called.
    return provideInstance(module, contextProvider.get(), commonPlayerProvider.get(), renderersProvider.get());
  }

  public static ExoPlayerProvider create(PlayerModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> commonPlayerProvider, Provider<LoadControl> renderersProvider) {
    return new ExoPlayerProvider(module, contextProvider, commonPlayerProvider, renderersProvider);
  }

  public static ExoPlayer provideInstance(PlayerModule module, Context context,
      AudioAttributes commonPlayerProvider, LoadControl renderersProvider) {
    // A null from providePlayer fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.providePlayer(context, commonPlayerProvider, renderersProvider));
  }
}
