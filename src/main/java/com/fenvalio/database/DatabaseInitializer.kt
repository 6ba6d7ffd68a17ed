package com.fenvalio.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.taldaro.database.GameAssetStore

/**
 * Runs when ORCDatabase is first created: fills game_asset with the game assets (engine, theme
 * and content) the older SQLite store already records, so downloaded games are not fetched again.
 */
object DatabaseInitializer {

    fun initialize(context: Context, db: SupportSQLiteDatabase) {
        val store = GameAssetStore.getInstance(context)
        val records = store.engineAssets + store.themeAssets + store.contentAssets
        for (record in records) {
            val values = ContentValues().apply {
                put("game_asset_id", record.id)
                put("game_asset_type", record.type)
                put("game_asset_version", record.version)
                put("game_asset_signedUrl", record.signedUrl)
                put("game_asset_dependencies", record.dependencies)
            }
            db.insert("game_asset", SQLiteDatabase.CONFLICT_IGNORE, values)
        }
    }
}
