/*
 * Hilt module in the singleton component that supplies AssignmentSource as one shared
 * DataSourceImpl.
 */
package app.di

import assignment.AssignmentSource
import assignment.DataSourceImpl
import dagger.hilt.components.SingletonComponent
import com.fenvalio.database.dao.RecentStageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DataSourceModule {

    @Singleton
    @Provides
    fun provideDataSource(dao: RecentStageDao): AssignmentSource {

        // The dao comes from DatabaseModule's provideDao, so this source reads the same database.
        return DataSourceImpl(dao)
    }

}
