package com.fenvalio.database.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row of the game_asset table: a game asset (engine, theme or content) of a given id and
 * version, the signed URL it is downloaded from and the assets it depends on.
 */
@Entity(tableName = "game_asset", primaryKeys = ["game_asset_type", "game_asset_id"])
data class GameAssetEntity(
    @ColumnInfo(name = "game_asset_id") val id: String,
    @ColumnInfo(name = "game_asset_type") val type: String,
    @ColumnInfo(name = "game_asset_version") val version: Int,
    @ColumnInfo(name = "game_asset_signedUrl") val signedUrl: String?,
    @ColumnInfo(name = "game_asset_dependencies") val dependencies: String?,
)
