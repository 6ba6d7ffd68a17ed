/*
 * Supplies a RecentStageDao by passing the database from its provider to
 * DatabaseModule.provideDao, the link between RecentStageDatabaseFactory and DatasourceFactory.
 */
package app.di;

import com.fenvalio.database.RecentStageDatabase;
import com.fenvalio.database.dao.RecentStageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class DaoFactory implements Factory<RecentStageDao> {
  private final DatabaseModule module;

  private final Provider<RecentStageDatabase> databaseProvider;

  public DaoFactory(DatabaseModule module, Provider<RecentStageDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here: each get() call asks the provider for a database and runs the module
   * method again.
   */
  @Override
  public RecentStageDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DaoFactory create(DatabaseModule module,
      Provider<RecentStageDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null DAO
   * never reaches callers.
   */
  public static RecentStageDao provideDao(DatabaseModule instance, RecentStageDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDao(database));
  }
}
