/*
 * Builds an AssignmentLocalDataSource from a Context supplied by the graph. The Context provider
 * is stored at construction and read only when get() runs, so each get() call makes a new data
 * source.
 */
package com.fenvalio.assignment.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class LocalAssignmentDataSourceFactory implements Factory<AssignmentLocalDataSource> {
  private final Provider<Context> contextProvider;

  public LocalAssignmentDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalAssignmentDataSourceFactory create(Provider<Context> contextProvider) {
    return new LocalAssignmentDataSourceFactory(contextProvider);
  }

  /**
   * Static path that constructs the data source directly from an already resolved Context, without
   * going through the provider.
   */
  public static AssignmentLocalDataSource newInstance(Context context) {
    return new AssignmentLocalDataSource(context);
  }

  @Override
  public AssignmentLocalDataSource get() {
    return newInstance(contextProvider.get());
  }
}
