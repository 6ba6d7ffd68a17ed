/*
 * Supplies an AudioBookMediaController through PlayerModule.provideHandler, feeding it an
 * ExoPlayer from the provider and null-checking the result. PlaybackHandlerFactory builds the same
 * type directly through its constructor instead of through the module.
 */
package com.fenvalio.audiobook.player.di;

import androidx.media3.exoplayer.ExoPlayer;

import com.fenvalio.audiobook.player.handler.AudioBookMediaController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackHandlerProvider implements Factory<AudioBookMediaController> {
  private final PlayerModule module;

  private final Provider<ExoPlayer> playerProvider;

  public PlaybackHandlerProvider(PlayerModule module, Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public AudioBookMediaController get() {
    // The player is taken from its provider on each call, so that provider decides whether
    // handlers share one player.
    return provideInstance(module, playerProvider.get());
  }

  public static PlaybackHandlerProvider create(PlayerModule module,
      Provider<ExoPlayer> playerProvider) {
    return new PlaybackHandlerProvider(module, playerProvider);
  }

  public static AudioBookMediaController provideInstance(PlayerModule module, ExoPlayer player) {
    return Preconditions.checkNotNullFromProvides(module.provideHandler(player));
  }
}
