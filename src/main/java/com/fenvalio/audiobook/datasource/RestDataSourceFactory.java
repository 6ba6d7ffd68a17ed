/*
 * Dagger factory that builds a PlaylistRemoteDataSource around a PlaylistService taken from its
 * provider; get() delegates to newInstance, which calls the constructor.
 */
package com.fenvalio.audiobook.datasource;

import com.fenvalio.rest.PlaylistService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RestDataSourceFactory implements Factory<PlaylistRemoteDataSource> {
  private final Provider<PlaylistService> restProvider;

  public RestDataSourceFactory(Provider<PlaylistService> restProvider) {
    this.restProvider = restProvider;
  }

  @Override
  public PlaylistRemoteDataSource get() {
    // The service is fetched from the provider on each get(), so that provider decides whether
    // data sources share one service.
    return newInstance(restProvider.get());
  }

  public static RestDataSourceFactory create(Provider<PlaylistService> restProvider) {
    return new RestDataSourceFactory(restProvider);
  }

  public static PlaylistRemoteDataSource newInstance(PlaylistService rest) {
    return new PlaylistRemoteDataSource(rest);
  }
}
