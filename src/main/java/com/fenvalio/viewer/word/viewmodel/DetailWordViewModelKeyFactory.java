/*
 * Supplies the DetailWordViewModel key string. The factory holds no state, so create() returns one
 * shared instance, which the holder class builds on first use.
 */
package com.fenvalio.viewer.word.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class DetailWordViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DetailWordViewModelKeyFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws if keyName() returns null instead of passing a null key into the set.
    return Preconditions.checkNotNullFromProvides(DetailWordViewModelModule.DetailWordViewModelKey.keyName());
  }

  private static final class SingletonHolder {
    private static final DetailWordViewModelKeyFactory INSTANCE = new DetailWordViewModelKeyFactory();
  }
}
