package com.fenvalio.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenvalio.database.dao.RecentStageDao
import entity.RecentStage

/**
 * The recent-stage store (file "recent-page-database", built in app.di.DatabaseModule): the MDL
 * stage a user last opened per book and assignment. Schema version 3, table recent_stage.
 */
@Database(entities = [RecentStage::class], version = 3, exportSchema = false)
abstract class RecentStageDatabase : RoomDatabase() {

  abstract fun recentStageDao(): RecentStageDao

  companion object {
    /**
     * The callback the database is built with. recent_stage holds only the last stage opened, so
     * nothing is seeded on create and Room's own open handling is kept.
     */
    @JvmStatic
    fun roomConfiguration(): Callback = object : Callback() {}
  }
}
