package com.fenvalio.database.dao

import androidx.room.Dao

/** Room access to the reading_log table of ORCDatabase. */
@Dao
interface ReadingLogDao
