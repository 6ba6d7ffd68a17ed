package app.di;

import com.fenvalio.database.dao.RecentStageDao;

import assignment.AssignmentSource;

import dagger.internal.h_2;
import dagger.internal.p_2;

import inject.Provider;

/**
 * Builds AssignmentSource from RecentStageDao, so the DAO must be resolvable before this can run.
 */
@dagger.internal.e_2
public final class DatasourceFactory implements h_2<AssignmentSource> {
  private final DataSourceModule module;

  private final Provider<RecentStageDao> daoProvider;

  public DatasourceFactory(DataSourceModule module, Provider<RecentStageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public AssignmentSource get() {
    // Resolves the DAO and calls the module again on every get(). This class holds no instance.
    return provideDatasource(module, daoProvider.get());
  }

  public static DatasourceFactory create(DataSourceModule module,
      Provider<RecentStageDao> daoProvider) {
    return new DatasourceFactory(module, daoProvider);
  }

  public static AssignmentSource provideDatasource(DataSourceModule instance,
      RecentStageDao dao) {
    return p_2.f(instance.provideDataSource(dao));
  }
}
