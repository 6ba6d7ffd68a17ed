/*
 * Stateless supplier of the WordViewModel key string; create() returns one shared instance from a
 * lazily loaded holder class, and provideKey() throws if keyName() returns null.
 */
package com.fenvalio.viewer.word.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class WordViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static WordViewModelKeyFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(WordViewModelModule.WordViewModelKey.keyName());
  }

  private static final class SingletonHolder {
    private static final WordViewModelKeyFactory INSTANCE = new WordViewModelKeyFactory();
  }
}
