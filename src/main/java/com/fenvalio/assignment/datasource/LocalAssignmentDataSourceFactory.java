package com.fenvalio.assignment.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.e_2;

import u7.c_2;

@e_2
public final class LocalAssignmentDataSourceFactory implements Factory<AssignmentLocalDataSource> {
  private final c_2<Context> contextProvider;

  public LocalAssignmentDataSourceFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static LocalAssignmentDataSourceFactory create(c_2<Context> contextProvider) {
    return new LocalAssignmentDataSourceFactory(contextProvider);
  }

  /**
   * Builds directly from a given context, without a provider.
   */
  public static AssignmentLocalDataSource newInstance(Context context) {
    return new AssignmentLocalDataSource(context);
  }

  @Override
  public AssignmentLocalDataSource get() {
    // Builds a new data source on every call, reading the context from contextProvider each time.
    return newInstance(contextProvider.get());
  }
}
