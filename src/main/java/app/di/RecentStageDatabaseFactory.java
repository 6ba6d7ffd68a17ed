/*
 * Builds the RecentStageDatabase from an Android Context through DatabaseModule.provideDatabase;
 * it is the first link, feeding DaoFactory.
 */
package app.di;

import android.content.Context;

import com.fenvalio.database.RecentStageDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class RecentStageDatabaseFactory implements Factory<RecentStageDatabase> {
  private final DatabaseModule module;

  /**
   * The Context comes from a provider, so it is read only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public RecentStageDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RecentStageDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static RecentStageDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new RecentStageDatabaseFactory(module, contextProvider);
  }

  /**
   * Static, so a caller holding a module and a context can build the database without a factory
   * instance; a null result throws NullPointerException.
   */
  public static RecentStageDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
