/*
 * Room database with one table for reading logs and one for game assets, shared through a single
 * process-wide instance. getInstance uses double-checked locking on a volatile field, and
 * buildDatabase supplies the builder. The builder's callback runs only when the database file is
 * first created: it applies the initializer and then the populator to the raw database, in that
 * order.
 */
package com.fenvalio.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenvalio.database.dao.GameAssetDao
import com.fenvalio.database.dao.ReadingLogDao
import com.fenvalio.database.entitiy.GameAssetEntity
import com.fenvalio.database.entitiy.ReadingLogEntity

@Database(entities = [ReadingLogEntity::class, GameAssetEntity::class], version = 1)
abstract class ORCDatabase : RoomDatabase() {

    abstract fun readingLogDao(): ReadingLogDao

    abstract fun gameAssetDao(): GameAssetDao

    /**
     * Holds the context so the create hook can pass it to the initializer and populator.
     */
    private class CreateCallback(val context: Context) : Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            DatabaseInitializer.initialize(context, db)
            DatabasePopulator.populate(context, db)
        }
    }

    companion object {
        private const val DATABASE_NAME = "orc_database"

        /**
         * Volatile so the unlocked first check sees an instance that another thread set inside the
         * lock.
         */
        @Volatile
        private var INSTANCE: ORCDatabase? = null

        fun getInstance(context: Context): ORCDatabase {
            // All calls share one database, built once from a fresh builder.
            return INSTANCE ?: synchronized(this) {
                // A schema version with no migration path drops the stored data instead of failing
                // to open.
                INSTANCE ?: buildDatabase(context.applicationContext).fallbackToDestructiveMigration().build()
                    .also { INSTANCE = it }
            }
        }

        /**
         * Public and returns an unbuilt builder, so a caller that builds it directly gets a
         * separate instance, without destructive migration.
         */
        fun buildDatabase(context: Context): RoomDatabase.Builder<ORCDatabase> {
            return Room.databaseBuilder(context.applicationContext, ORCDatabase::class.java, DATABASE_NAME)
                .addCallback(CreateCallback(context))
        }
    }
}
