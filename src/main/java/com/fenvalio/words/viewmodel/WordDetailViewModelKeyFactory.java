/*
 * Supplies the WordDetailViewModel key string. The factory keeps no state, so create() returns one
 * shared instance, which the holder class builds on first use.
 */
package com.fenvalio.words.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@dagger.internal.DaggerGenerated
public final class WordDetailViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static WordDetailViewModelKeyFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKey() {
    // Throws if keyName() returns null rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(WordDetailViewModelModule.WordDetailViewModelKey.keyName());
  }

  private static final class SingletonHolder {
    private static final WordDetailViewModelKeyFactory INSTANCE = new WordDetailViewModelKeyFactory();
  }
}
