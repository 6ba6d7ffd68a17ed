/*
 * Dagger factory that builds an AudioBookMediaController straight through its constructor, using
 * an ExoPlayer from the provider and bypassing PlayerModule.
 */
package com.fenvalio.audiobook.player.handler;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackHandlerFactory implements Factory<AudioBookMediaController> {
  private final Provider<ExoPlayer> playerProvider;

  public PlaybackHandlerFactory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public AudioBookMediaController get() {
    return newInstance(playerProvider.get());
  }

  public static PlaybackHandlerFactory create(Provider<ExoPlayer> playerProvider) {
    return new PlaybackHandlerFactory(playerProvider);
  }

  public static AudioBookMediaController newInstance(ExoPlayer player) {
    // No null check here, unlike the module-based providers, because a constructor call cannot
    // return null.
    return new AudioBookMediaController(player);
  }
}
