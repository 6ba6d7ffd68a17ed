/*
 * Hilt singleton module that wraps the AssignmentSource from DataSourceModule in one
 * RepositoryImpl exposed as AssignmentStore.
 */
package app.di

import assignment.AssignmentSource
import dagger.hilt.components.SingletonComponent
import app.recent.AssignmentStore
import app.recent.RepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Singleton
    @Provides
    fun provideRepository(datasource: AssignmentSource): AssignmentStore {

        // Every AssignmentStore injection gets this instance.
        return RepositoryImpl(datasource)

    }
}
