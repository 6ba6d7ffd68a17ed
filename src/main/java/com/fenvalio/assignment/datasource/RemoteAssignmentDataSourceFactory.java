package com.fenvalio.assignment.datasource;

import android.content.Context;

import com.fenvalio.rest.ApiClient;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

@e_2
public final class RemoteAssignmentDataSourceFactory implements Factory<AssignmentRemoteDataSource> {
  private final c_2<ApiClient> restClientProvider;

  private final c_2<Context> contextProvider;

  public RemoteAssignmentDataSourceFactory(c_2<ApiClient> restClientProvider,
      c_2<Context> contextProvider) {
    this.restClientProvider = restClientProvider;
    this.contextProvider = contextProvider;
  }

  public static RemoteAssignmentDataSourceFactory create(c_2<ApiClient> restClientProvider,
      c_2<Context> contextProvider) {
    return new RemoteAssignmentDataSourceFactory(restClientProvider, contextProvider);
  }

  /**
   * Builds directly from given values, without providers.
   */
  public static AssignmentRemoteDataSource newInstance(ApiClient restClient, Context context) {
    return new AssignmentRemoteDataSource(restClient, context);
  }

  @Override
  public AssignmentRemoteDataSource get() {
    // Builds a new data source on every call; argument order must match the
    // AssignmentRemoteDataSource constructor: ApiClient first, then Context.
    return newInstance(restClientProvider.get(), contextProvider.get());
  }
}
