/*
 * Builds a NotificationController from a Context, an ExoPlayer and two Kotlin function values,
 * each taken from its own provider. get() resolves all four on every call and passes them, in
 * field order, to newInstance. newInstance calls the constructor with no null checks.
 */
package com.fenvalio.audiobook.player.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import kotlin.Unit;

import javax.inject.Provider;

@DaggerGenerated
public final class NotificationControllerFactory implements Factory<NotificationController> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  /**
   * A Kotlin function with no arguments whose result, Unit, carries no value.
   */
  private final Provider<Function0<Unit>> scopeProvider;

  /**
   * Takes a Boolean; the wildcard also lets a function declared over a supertype of Boolean be
   * bound.
   */
  private final Provider<Function1<? super Boolean, Unit>> callbackProvider;

  public NotificationControllerFactory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider, Provider<Function0<Unit>> scopeProvider,
      Provider<Function1<? super Boolean, Unit>> callbackProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
    this.scopeProvider = scopeProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public NotificationController get() {
    return newInstance(contextProvider.get(), playerProvider.get(), scopeProvider.get(), callbackProvider.get());
  }

  public static NotificationControllerFactory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider, Provider<Function0<Unit>> scopeProvider,
      Provider<Function1<? super Boolean, Unit>> callbackProvider) {
    return new NotificationControllerFactory(contextProvider, playerProvider, scopeProvider, callbackProvider);
  }

  public static NotificationController newInstance(Context context, ExoPlayer player,
      Function0<Unit> scopeProvider, Function1<? super Boolean, Unit> callbackProvider) {
    // Argument order follows the NotificationController constructor; the two function types
    // differ, so swapping them would not compile.
    return new NotificationController(context, player, scopeProvider, callbackProvider);
  }
}
