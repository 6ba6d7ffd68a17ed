package com.fenvalio.database.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the reading_log table: a page read (page_number, duration) or a stage logged for a
 * book by a user; read_time (ISO 8601, UTC) identifies the row.
 */
@Entity(tableName = "reading_log")
data class ReadingLogEntity(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "bid") val bid: String,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "stage") val stage: Int,
    @ColumnInfo(name = "page_number") val pageNumber: Int,
    @ColumnInfo(name = "duration") val duration: Long,
    @PrimaryKey @ColumnInfo(name = "read_time") val readTime: String,
)
