/*
 * Hilt singleton module that builds one Room database for the app and exposes its RecentStageDao,
 * which DataSourceModule takes in.
 */
package app.di

import android.content.Context
import androidx.room.Room
import dagger.hilt.components.SingletonComponent
import com.fenvalio.database.RecentStageDatabase
import com.fenvalio.database.dao.RecentStageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): RecentStageDatabase {

        // Room gets the application context; destructive fallback recreates tables and drops their
        // data when a schema change has no migration, and the roomConfiguration() callback is
        // added before build.
        return Room
            .databaseBuilder(
                context,
                RecentStageDatabase::class.java,
                "recent-page-database"
            )
            .fallbackToDestructiveMigration()
            .addCallback(RecentStageDatabase.Companion.roomConfiguration())
            .build()

    }

    @Singleton
    @Provides
    fun provideDao(database: RecentStageDatabase): RecentStageDao {

        // The DAO comes from the single database instance, and @Singleton caches it.
        return database.recentStageDao()

    }
}
