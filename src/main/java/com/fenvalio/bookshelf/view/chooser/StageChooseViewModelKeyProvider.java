/*
 * Supplies StageChooseViewModel's string key by delegating to
 * StageChooseViewModelKeyModule.viewModelKey(). provideKey rejects a null result through
 * Preconditions.checkNotNullFromProvides, and one shared instance is kept in a lazily loaded
 * holder class.
 */
package com.fenvalio.bookshelf.view.chooser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class StageChooseViewModelKeyProvider implements Factory<String> {
  /**
   * The holder is initialised on the first create(), and the JVM's class initialisation runs that
   * once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final StageChooseViewModelKeyProvider INSTANCE = new StageChooseViewModelKeyProvider();
  }

  public static StageChooseViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(StageChooseViewModelModule.StageChooseViewModelKeyModule.viewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
