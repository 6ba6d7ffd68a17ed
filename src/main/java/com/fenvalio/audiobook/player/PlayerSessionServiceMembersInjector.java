/*
 * Writes an ExoPlayer from its provider into the player field of a PlayerSessionService.
 */
package com.fenvalio.audiobook.player;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerSessionServiceMembersInjector implements MembersInjector<PlayerSessionService> {
  private final Provider<ExoPlayer> playerProvider;

  public PlayerSessionServiceMembersInjector(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<PlayerSessionService> create(Provider<ExoPlayer> playerProvider) {
    return new PlayerSessionServiceMembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(PlayerSessionService instance) {
    // Fetches one player per injectMembers call and hands it to the static setter.
    injectPlayer(instance, playerProvider.get());
  }

  @InjectedFieldSignature("com.fenvalio.audiobook.player.PlayerSessionService.player")
  public static void injectPlayer(PlayerSessionService instance, ExoPlayer player) {
    // Writes the field directly, so the player field must stay visible to this package and keep
    // the name given in the signature annotation above.
    instance.player = player;
  }
}
