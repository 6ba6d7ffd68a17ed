/*
 * Builds an AssignmentRemoteDataSource from an ApiClient and a Context taken from the graph. Both
 * providers are held as given and resolved only inside get(), API client first and then Context.
 * Every get() call yields a fresh data source.
 */
package com.fenvalio.assignment.datasource;

import android.content.Context;

import com.fenvalio.rest.ApiClient;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteAssignmentDataSourceFactory implements Factory<AssignmentRemoteDataSource> {
  private final Provider<ApiClient> restClientProvider;

  private final Provider<Context> contextProvider;

  public RemoteAssignmentDataSourceFactory(Provider<ApiClient> restClientProvider,
      Provider<Context> contextProvider) {
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
  }

  public static RemoteAssignmentDataSourceFactory create(Provider<ApiClient> restClientProvider,
      Provider<Context> contextProvider) {
    return new RemoteAssignmentDataSourceFactory(restClientProvider, contextProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies; the argument order
   * matches the data source constructor.
   */
  public static AssignmentRemoteDataSource newInstance(ApiClient restClient, Context context) {
    return new AssignmentRemoteDataSource(restClient, context);
  }

  @Override
  public AssignmentRemoteDataSource get() {
    return newInstance(restClientProvider.get(), contextProvider.get());
  }
}
