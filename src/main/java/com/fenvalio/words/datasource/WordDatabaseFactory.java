/*
 * Dagger factory for WordDataSource. Every get() builds a new data source from the Context its
 * provider returns, and newInstance() does the same from a Context the caller already holds.
 */
package com.fenvalio.words.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WordDatabaseFactory implements Factory<WordDataSource> {
  private final Provider<Context> contextProvider;

  public WordDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WordDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static WordDatabaseFactory create(Provider<Context> contextProvider) {
    return new WordDatabaseFactory(contextProvider);
  }

  public static WordDataSource newInstance(Context context) {
    return new WordDataSource(context);
  }
}
