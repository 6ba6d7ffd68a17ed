/*
 * Supplies the GameViewModel class-name string through one shared factory instance, which a holder
 * class creates on first use. get delegates to the static provide method. That method reads the
 * name from GameViewModelClassModule and rejects a null result through checkNotNullFromProvides.
 */
package com.fenvalio.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GameViewModelClassNameProvider implements Factory<String> {
  public static GameViewModelClassNameProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideGameViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(GameViewModelModule.GameViewModelClassModule.provideViewModelClassName());
  }

  @Override
  public String get() {
    return provideGameViewModelClassName();
  }

  private static final class InstanceHolder {
    private static final GameViewModelClassNameProvider INSTANCE = new GameViewModelClassNameProvider();
  }
}
