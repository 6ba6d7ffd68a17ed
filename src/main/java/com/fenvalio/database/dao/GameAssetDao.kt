package com.fenvalio.database.dao

import androidx.room.Dao

/** Room access to the game_asset table of ORCDatabase. */
@Dao
interface GameAssetDao
