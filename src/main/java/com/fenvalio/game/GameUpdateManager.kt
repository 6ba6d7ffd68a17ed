/*
 * Runs a once-a-day game asset update driven by event bus messages. Construction registers the
 * instance on the bus, and it stays registered until release, which also cancels a running
 * download. updateGameCache caches the downloaded game books and requests games for the
 * collection. The GameAssetSignedURLPrepared handler collects the needed assets and starts a
 * GameDownloadTask. The finish handler records the update time and clears the cache once every
 * cached book has content.
 */
package com.fenvalio.game

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.BookCollection
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.GameDTO
import com.fenvalio.rest.helper.GameHelper
import com.fenvalio.utils.AppInitializer
import com.fenvalio.utils.DateUtils
import network.NetworkUtil
import com.taldaro.orc.R
import com.taldaro.viewer.game.GameDownloadTask
import com.taldaro.viewer.game.asset.AssetRecord
import com.squareup.otto.Subscribe
import app.event.GameEvents

class GameUpdateManager(appContext: Context) {

    private val appContext: Context

    /**
     * Kept so release can cancel it; each startUpdate replaces it with a new task.
     */
    private var downloadTask: GameDownloadTask? = null

    init {
        this.appContext = appContext
        EventBusHolder.register(this)
    }

    private fun startUpdate(
        updateRequired: List<AssetRecord>,
        showUpdatePopup: Boolean,
        autoUpdate: Boolean
    ) {
        downloadTask = GameDownloadTask(
                appContext,
                updateRequired,
                appContext.getString(R.string.alert_game_update_progress),
                showUpdatePopup,
                autoUpdate)
        downloadTask!!.execute()
    }

    // True when the last game update was not on the current calendar day
    private fun isUpdateDue(): Boolean {
        // Compares day strings, not elapsed time: an update late one evening makes the next
        // morning due, while two checks on the same day are not due.
        val timeStampLastUpdate: String = DateUtils.formatDate(
                AppInitializer.getLong("update_game_timestamp"), DATE_FORMAT)
        val timeStampNow: String = DateUtils.formatDate(System.currentTimeMillis(), DATE_FORMAT)
        return timeStampNow != timeStampLastUpdate
    }

    fun updateGameCache(appContext: Context, books: List<Book>) {
        if (NetworkUtil.isNetworkAvailable(appContext) && isUpdateDue()) {
            val bookCollection = BookCollection(books)
            // Only downloaded books with game support are cached, yet the request below sends the
            // bids of the whole collection passed in.
            val bookList = bookCollection.filterByStatus(Book.STATUS_DOWNLOADED).filterByGameSupport().books
            GameUpdateChecker.GameUpdateCache.saveBooks(appContext, bookList)
            GameHelper.requestGames(appContext, bookCollection.serializeBids(), false, true)
        }
    }

    fun release() {
        // cancel(true) is reached only while the task is running; a pending or finished task is
        // left as is.
        if (AsyncTask.Status.RUNNING == downloadTask?.status) {
            downloadTask?.cancel(true)
        }
        EventBusHolder.unregister(this)
    }

    @Subscribe
    fun onGameAssetSignedURLPrepared(event: GameDTO.GameAssetSignedURLPrepared) {
        // A failed request leaves the timestamp untouched, so a later check the same day may try
        // again.
        if (event.httpStatus != RestClient.RES_OK) {
            return
        }
        val games = event.games
        if (games == null) {
            // For an auto-update with nothing returned, the timestamp is set so no further request
            // is made until the next day.
            if (event.autoUpdate) {
                AppInitializer.putLong("update_game_timestamp", System
                        .currentTimeMillis())
            }
            return
        }
        val updateRequired: List<AssetRecord> = GameUpdateChecker.collectUpdatableAssets(appContext, event.isRequestedByUser, games)
        // An empty list starts nothing and leaves the timestamp as is.
        if (updateRequired.isNotEmpty()) {
            // A user request waits for OK on a non-cancellable dialog, then downloads with the
            // progress popup; an automatic one starts at once without it.
            if (event.isRequestedByUser) {
                AlertDialog.Builder(appContext)
                        .setMessage(R.string.alert_game_update_progress)
                        .setPositiveButton(R.string.okay) { dialog, which -> startUpdate(updateRequired, true, event.autoUpdate) }
                        .setCancelable(false)
                        .show()
            } else {
                startUpdate(updateRequired, false, event.autoUpdate)
            }
        }
    }

    @Subscribe
    fun onGameUpdateFinished(event: GameEvents.GameUpdateFinishedEvent) {
        if (event.finished) {
            AppInitializer.putLong("update_game_timestamp", System
                    .currentTimeMillis())
            // The cache is kept until every cached book has content, so later checks still see the
            // pending books.
            if (GameUpdateChecker.allBooksDownloaded(appContext)) {
                GameUpdateChecker.GameUpdateCache.clearBooks(appContext)
            }
        }
    }

    private companion object {
        /**
         * Day-level format used by isUpdateDue; changing it changes how often updates become due.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }

}
