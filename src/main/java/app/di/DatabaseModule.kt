package app.di

import android.content.Context
import androidx.room.Room
import app.entry.AppEntryPoint
import com.fenvalio.database.RecentStageDatabase
import com.fenvalio.database.dao.RecentStageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(AppEntryPoint::class)
class DatabaseModule {

    /**
     * Takes the application context, so the database is not tied to an activity's lifetime.
     */
    @UseCase
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): RecentStageDatabase {

        // The name is the on-disk file Room opens. Renaming it makes Room open a new, empty file
        // instead of the existing one.
        return Room
            .databaseBuilder(
                context,
                RecentStageDatabase::class.java,
                "recent-page-database"
            )
            .e()
            .c(RecentStageDatabase.Companion.roomConfiguration())
            .f()

    }

    @UseCase
    @Provides
    fun provideDao(database: RecentStageDatabase): RecentStageDao {

        return database.recentStageDao()

    }
}
