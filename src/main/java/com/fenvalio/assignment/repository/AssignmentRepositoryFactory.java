/*
 * Produces an AssignmentRepository2 from a remote and a local assignment data source. The two
 * providers stay unresolved until get(), which pulls the remote source first and then the local
 * one and hands both to newInstance. No instance is cached here, so each get() call builds a
 * separate repository.
 */
package com.fenvalio.assignment.repository;

import com.fenvalio.assignment.datasource.AssignmentLocalDataSource;
import com.fenvalio.assignment.datasource.AssignmentRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AssignmentRepositoryFactory implements Factory<AssignmentRepository2> {
  private final Provider<AssignmentRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AssignmentLocalDataSource> localDataSourceProvider;

  public AssignmentRepositoryFactory(Provider<AssignmentRemoteDataSource> remoteDataSourceProvider,
      Provider<AssignmentLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static AssignmentRepositoryFactory create(
      Provider<AssignmentRemoteDataSource> remoteDataSourceProvider,
      Provider<AssignmentLocalDataSource> localDataSourceProvider) {
    return new AssignmentRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * The remote source goes first and the local second, matching the repository constructor.
   */
  public static AssignmentRepository2 newInstance(AssignmentRemoteDataSource remoteDataSource,
      AssignmentLocalDataSource localDataSource) {
    return new AssignmentRepository2(remoteDataSource, localDataSource);
  }

  @Override
  public AssignmentRepository2 get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }
}
