package app.recent;

import dagger.internal.e_2;
import dagger.internal.h_2;

import assignment.AssignmentSource;
import u7.c_2;

@e_2
public final class RecentStageFactory implements h_2<RepositoryImpl> {
    private final c_2<AssignmentSource> recentStageDatasourceProvider;

    public RecentStageFactory(c_2<AssignmentSource> recentStageDatasourceProvider) {
        this.recentStageDatasourceProvider = recentStageDatasourceProvider;
    }

    /**
     * Only wraps the provider; nothing is resolved until get() is called.
     */
    public static RecentStageFactory create(c_2<AssignmentSource> recentStageDatasourceProvider) {
        return new RecentStageFactory(recentStageDatasourceProvider);
    }

    public static RepositoryImpl newInstance(AssignmentSource recentStageDatasource) {
        return new RepositoryImpl(recentStageDatasource);
    }

    @Override
    public RepositoryImpl get() {
        // Creates a new RepositoryImpl on every call and fetches a fresh datasource from the
        // provider each time, so nothing is shared here.
        return newInstance(recentStageDatasourceProvider.get());
    }
}
