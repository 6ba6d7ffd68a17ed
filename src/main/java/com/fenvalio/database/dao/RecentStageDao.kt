/*
 * Room DAO for recent_stage rows, which are looked up by book id and assignmentId. replace inserts
 * a row and overwrites any conflicting one, while update and delete match an existing row by
 * primary key.
 */
package com.fenvalio.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import entity.RecentStage

@Dao
interface RecentStageDao {
  @Query("SELECT * FROM recent_stage WHERE bid = :bid AND assignmentId = :assignmentId ")
  fun findRecentStage(bid: String, assignmentId: Int): RecentStage

  @Delete
  fun delete(recentStage: RecentStage)

  @Update
  fun update(recentStage: RecentStage)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun replace(recentStage: RecentStage)
}
