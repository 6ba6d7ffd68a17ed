/*
 * Produces the AssignmentStore from an AssignmentSource through
 * RepositoryModule.provideRepository, the last link of the chain that starts with
 * RecentStageDatabaseFactory.
 */
package app.di;

import assignment.AssignmentSource;

import app.recent.AssignmentStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RepositoryFactory implements Factory<AssignmentStore> {
  private final RepositoryModule module;

  private final Provider<AssignmentSource> datasourceProvider;

  public RepositoryFactory(RepositoryModule module,
      Provider<AssignmentSource> datasourceProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
  }

  /**
   * Each call pulls a data source from the provider and invokes the module again; this class keeps
   * no result.
   */
  @Override
  public AssignmentStore get() {
    return provideRepository(module, datasourceProvider.get());
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<AssignmentSource> datasourceProvider) {
    return new RepositoryFactory(module, datasourceProvider);
  }

  /**
   * A null from provideRepository becomes a NullPointerException here instead of being returned.
   */
  public static AssignmentStore provideRepository(RepositoryModule instance,
      AssignmentSource datasource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(datasource));
  }
}
