/*
 * Builds a PlaylistDeleteLocalDatasource for Dagger from a Context: get() pulls one Context from
 * the provider and passes it to newInstance, which calls the constructor.
 */
package com.fenvalio.audiobook.datasource;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ContextDataSourceFactory implements Factory<PlaylistDeleteLocalDatasource> {
  private final Provider<Context> contextProvider;

  public ContextDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistDeleteLocalDatasource get() {
    // Constructs a new datasource on every call, because this factory keeps no instance of its
    // own.
    return newInstance(contextProvider.get());
  }

  public static ContextDataSourceFactory create(Provider<Context> contextProvider) {
    return new ContextDataSourceFactory(contextProvider);
  }

  public static PlaylistDeleteLocalDatasource newInstance(Context context) {
    return new PlaylistDeleteLocalDatasource(context);
  }
}
