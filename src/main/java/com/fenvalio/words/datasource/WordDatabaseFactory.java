package com.fenvalio.words.datasource;

import android.content.Context;

import dagger.internal.e_2;
import dagger.internal.h_2;

import u7.c_2;

/**
 * Produces WordDataSource values. Each get() builds a new one from the Context the provider
 * returns.
 */
@e_2
public final class WordDatabaseFactory implements h_2<WordDataSource> {
  private final c_2<Context> contextProvider;

  public WordDatabaseFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WordDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static WordDatabaseFactory create(c_2<Context> contextProvider) {
    return new WordDatabaseFactory(contextProvider);
  }

  public static WordDataSource newInstance(Context context) {
    return new WordDataSource(context);
  }
}
