/*
 * Dagger factory that produces a RepositoryImpl from an AssignmentSource provider; each get call
 * builds a new repository.
 */
package app.recent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import assignment.AssignmentSource;
import javax.inject.Provider;

@DaggerGenerated
public final class RecentStageFactory implements Factory<RepositoryImpl> {
    private final Provider<AssignmentSource> recentStageDatasourceProvider;

    public RecentStageFactory(Provider<AssignmentSource> recentStageDatasourceProvider) {
        this.recentStageDatasourceProvider = recentStageDatasourceProvider;
    }

    public static RecentStageFactory create(Provider<AssignmentSource> recentStageDatasourceProvider) {
        return new RecentStageFactory(recentStageDatasourceProvider);
    }

    /**
     * Static path for building the repository directly; get uses it, and it needs no factory
     * instance.
     */
    public static RepositoryImpl newInstance(AssignmentSource recentStageDatasource) {
        return new RepositoryImpl(recentStageDatasource);
    }

    @Override
    public RepositoryImpl get() {
        // The provider is queried on every call, so the provider alone decides whether the data
        // source is shared.
        return newInstance(recentStageDatasourceProvider.get());
    }
}
