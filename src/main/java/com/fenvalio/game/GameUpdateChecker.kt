/*
 * Decides which game assets need downloading and whether the stored assets let a book's game run.
 * collectUpdatableAssets turns a server response into download records, taking everything on a
 * user request or comparing versions against the engine, theme and content records in
 * GameAssetStore otherwise. GameUpdateCache keeps the books awaiting game assets in internal
 * storage, and allBooksDownloaded checks that list against the store. loadContent parses a book's
 * content dependencies, which isStageAvailable uses to confirm that a stage's engine and theme are
 * stored.
 */
package com.fenvalio.game

import android.content.Context
import com.google.gson.Gson
import com.fenvalio.model.books.Book
import com.taldaro.game.asset.Content
import com.fenvalio.rest.response.dao.Games
import com.taldaro.BookStoragePaths
import com.taldaro.database.GameAssetStore
import com.taldaro.viewer.game.asset.Asset
import com.taldaro.viewer.game.asset.AssetRecord
import app.coreutils.InternalFileWriter
import app.coreutils.ListStorage

object GameUpdateChecker {

    object GameUpdateCache {
        private const val cacheKey = "GameUpdateList"

        fun saveBooks(context: Context, books: List<Book>) {
            // The clear runs on the caller's thread and the write on a new one, so a loadBooks
            // right after saveBooks may not yet see the new list; the list is copied into an
            // ArrayList before the thread starts.
            clearBooks(context)
            Thread { InternalFileWriter.writeObjectList(context, cacheKey, ArrayList(books)) }.start()
        }

        fun loadBooks(context: Context): List<Book> {
            // Each element is cast to Book, so any other stored type throws ClassCastException.
            return ListStorage.readSerializableList(context, cacheKey).map { it as Book }
        }

        fun clearBooks(context: Context) {
            InternalFileWriter.touchFile(context, cacheKey)
        }
    }

    private fun findStoredAsset(asset: Asset, selectedAssets: List<AssetRecord>): AssetRecord? {
        for (stored in selectedAssets) {
            if (stored.id == asset.id()) {
                return stored
            }
        }
        return null
    }

    // Assets that are new or newer than the stored version
    private fun findChangedAssets(assets: List<Asset>, selectedAssets: List<AssetRecord>): List<AssetRecord> {
        val updatableAssets = mutableListOf<Asset>()
        for (asset in assets) {
            val stored = findStoredAsset(asset, selectedAssets)
            // && binds tighter than ||, so with no stored record both halves reduce to version
            // above 0. In effect an asset is kept when its version exceeds the stored one, or 0 if
            // none is stored. Example: stored 3 with server 4 is kept, stored 4 with server 4 is
            // dropped, and an unstored asset with version 0 is dropped.
            if (asset.version() > 0 && stored == null || (stored?.version ?: 0) < asset.version()) {
                updatableAssets.add(asset)
            }
        }
        return updatableAssets.map { asset ->
            AssetRecord(asset.type(), asset.id(), asset.version(), asset.getSignedURL(), asset.getDependencies())
        }
    }

    fun allBooksDownloaded(context: Context): Boolean {
        var allBooksDownloaded = true
        val bookList = GameUpdateCache.loadBooks(context)
        val store = GameAssetStore.getInstance(context)
        for (book in bookList) {
            val assets = store.getContentAssetById(book.bid)
            // Stops at the first cached book with no stored content; an empty cache yields true.
            if (assets == null || assets.isEmpty()) {
                allBooksDownloaded = false
                break
            }
        }
        return allBooksDownloaded
    }

    fun collectUpdatableAssets(context: Context, isByUser: Boolean, games: Games): List<AssetRecord> {
        val updatableAssets = mutableListOf<AssetRecord>()
        if (isByUser) {
            // requested by user. add all assets from server response
            for (assets in games.allGameAssets) {
                updatableAssets.addAll(AssetRecord.fromAssets(assets))
            }
        } else {
            // auto-update. add newer assets to download
            val store = GameAssetStore.getInstance(context)
            val selectedEngines = store.engineAssets
            val selectedThemes = store.themeAssets
            val selectedContents = store.contentAssets
            // Each kind is compared only against stored records of the same kind, and results keep
            // the order engines, themes, contents.
            updatableAssets.addAll(findChangedAssets(games.engines, selectedEngines))
            updatableAssets.addAll(findChangedAssets(games.themes, selectedThemes))
            updatableAssets.addAll(findChangedAssets(games.contents, selectedContents))
        }
        return updatableAssets
    }
    
    fun loadContent(context: Context, bid: String): Content? {
        val contents = GameAssetStore.getInstance(context).getContentAssetById(bid)
        val content = contents.firstOrNull()
        val dependencies = content?.dependencies
        // With no stored content, dependencies is null and Gson returns null for a null string, so
        // callers get null.
        return Gson().fromJson(dependencies, Content::class.java)
    }

    fun buildEngineUrl(engineId: String): String {
        // Example: engineId "e1" gives the root directory followed by engine/e1/index.html.
        return BookStoragePaths.getRootDir(0) + "engine/" + engineId + "/index.html"
    }

    fun isStageAvailable(context: Context, bid: String, stage: Int): Boolean {
        val content = loadContent(context, bid)
        if (content == null) {
            return false
        }
        // Stages other than warm-up and wrap-up leave both ids empty, so the method returns false
        // for them.
        var engineId = ""
        var themeId = ""
        if (stage == GameViewModel.STAGE_WARM_UP) {
            engineId = content.warmup_engine_id
            themeId = content.warmup_theme_id
        } else if (stage == GameViewModel.STAGE_WRAP_UP) {
            engineId = content.wrapup_engine_id
            themeId = content.wrapup_theme_id
        }
        val store = GameAssetStore.getInstance(context)
        // Both an engine and a theme record must be stored; an empty id fails first, without
        // querying the store.
        return engineId.isNotEmpty() && themeId.isNotEmpty() &&
                store.getEngineAssetById(engineId).isNotEmpty() &&
                store.getThemeAssetById(themeId).isNotEmpty()
    }
}
