/*
 * Supplies an AssignmentSource by passing a RecentStageDao from its provider to
 * DataSourceModule.provideDataSource; RepositoryFactory takes its output.
 */
package app.di;

import com.fenvalio.database.dao.RecentStageDao;

import assignment.AssignmentSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class DatasourceFactory implements Factory<AssignmentSource> {
  private final DataSourceModule module;

  private final Provider<RecentStageDao> daoProvider;

  public DatasourceFactory(DataSourceModule module, Provider<RecentStageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  /**
   * Each call fetches a DAO from the provider and runs the module method again; this class keeps
   * no instance.
   */
  @Override
  public AssignmentSource get() {
    return provideDatasource(module, daoProvider.get());
  }

  public static DatasourceFactory create(DataSourceModule module,
      Provider<RecentStageDao> daoProvider) {
    return new DatasourceFactory(module, daoProvider);
  }

  /**
   * A null return from provideDataSource ends here with a NullPointerException.
   */
  public static AssignmentSource provideDatasource(DataSourceModule instance,
      RecentStageDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(dao));
  }
}
