/*
 * ViewModel that asks the game API which assets need updating for a set of book ids and emits each
 * answer as a GameAssetState on a shared flow. Requests come from requestGameUpdates or from bus
 * events, so the object registers on the bus at construction and unregisters in onCleared. Only
 * automatic requests start a background GameDownloadTask, and onCleared cancels that task if it is
 * still running. observeAssetUpdates is a separate path that returns a download progress flow for
 * a given list of assets.
 */
package com.fenvalio.game

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvezo.wrapper.BusWrapper
import com.fenvalio.database.entitiy.GameAssetEntity
import com.fenvalio.model.books.Book
import com.fenvalio.model.books.BookCollection
import com.fenvalio.rest.GameApi
import com.fenvalio.rest.RestClient
import com.squareup.otto.Subscribe
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.event.GameEvents
import gamestate.GameAssetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import network.NetworkUtil as NetworkUtils
import com.fenvalio.utils.AppInitializer as Prefs
import com.fenvalio.utils.formatDate as formatTimestampToDate

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class GameDownloadViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * With no replay, a state emitted while nothing is collecting is lost.
     */
    val gameAsset = MutableSharedFlow<GameAssetState>()

    private var gameDownloadTask: GameDownloadTask? = null

    init {
        BusWrapper.register(this)
    }

    private fun isUpdateDue(): Boolean {
        // Compares calendar days as formatted text, so a last update at 23:59 and a check at 00:01
        // the next day count as due.
        val lastUpdate = Prefs.getLong("update_game_timestamp").formatTimestampToDate("yyyy-MM-dd")
        val today = System.currentTimeMillis().formatTimestampToDate("yyyy-MM-dd")

        return today != lastUpdate
    }

    private fun requestGameAsset(bid: String, isRequestedByUser: Boolean, autoUpdate: Boolean) {
        val gameApi = RestClient.createRetrofit(context, bid).create(GameApi::class.java)

        viewModelScope.launch {
            // A network or parse failure becomes null, so a state is still emitted with an empty
            // asset list.
            val gameResponse = runCatching { gameApi.getGames(bid).body() }.getOrNull()
            val gameAssets = gameResponse?.data?.let { gamesData ->
                GameAssets.findUpdateRequired(context, isRequestedByUser, gamesData)
            } ?: emptyList()
            gameAsset.emit(GameAssetState(gameResponse, isRequestedByUser, autoUpdate, gameAssets))

            // User-requested checks only emit the state and never start a download here.
            if (!isRequestedByUser && gameResponse?.data != null) {
                // The field keeps only the newest task, and that is the one onCleared checks.
                gameDownloadTask = GameDownloadTask(context, gameAssets).apply { execute() }
            }
        }
    }

    fun requestGameUpdates(books: List<Book>) {
        val bookCollection = BookCollection(books)
        if (NetworkUtils.isConnected(context) && isUpdateDue()) {
            bookCollection.filterByStatus(Book.STATUS_DOWNLOADED)
                .filterByGameSupport()
                .books
            GameAssets.Updater.updateGames(context, bookCollection.books)
        }
        // Runs even when offline or already updated today, using the ids of every book passed in.
        requestGameAsset(bookCollection.serializeBids(), false, true)
    }

    fun observeAssetUpdates(
        updateRequired: List<GameAssetEntity>,
        showUpdatePopup: Boolean,
        autoUpdate: Boolean,
    ): Flow<GameAssetDownloader.State> {
        // Each call builds a new downloader, so every collector gets its own download.
        return GameAssetDownloader(context, updateRequired, showUpdatePopup, autoUpdate).download()
    }

    override fun onCleared() {
        super.onCleared()
        if (gameDownloadTask?.status == AsyncTask.Status.RUNNING) {
            gameDownloadTask?.cancel(true)
        }
        BusWrapper.unregister(this)
    }

    /**
     * The bus delivers download requests posted by other components here.
     */
    @Subscribe
    fun onGameDownloadRequest(event: GameEvents.DownloadRequest) {
        requestGameAsset(event.bid, event.isRequestedByUser, event.autoUpdate)
    }
}
