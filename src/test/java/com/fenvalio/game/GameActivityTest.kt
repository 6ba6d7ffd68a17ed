package com.fenvalio.game

import android.webkit.WebView
import com.fenvalio.ViewerLauncher
import com.fenvalio.bookshelf.BookDownloader
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.bookshelf.view.StageChooser
import com.squareup.picasso.PicassoProvider
import com.taldaro.database.GameAssetStore
import java.io.File
import com.google.gson.JsonParser
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.UserSession
import testing.Backend
import java.net.HttpURLConnection
import java.net.URL

/**
 * The warm-up game of a book, opened from the stage chooser: leaving the game before its end
 * reports nothing; a game that ends (exit(1) from its page) completes the stage on the server.
 */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun onlyAFinishedGameCompletesTheStage() {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity

        play(login, exitCode = 0)
        val end = System.currentTimeMillis() + 1500
        Backend.await("a moment") { System.currentTimeMillis() > end }
        assertFalse(warmUpCompleted())

        play(login, exitCode = 1)
        Backend.await("warm-up completed") { warmUpCompleted() }
    }

    /** Opens the warm-up game as the stage chooser does and lets its page exit with [exitCode]. */
    private fun play(from: android.app.Activity, exitCode: Int) {
        ViewerLauncher.openGame(from, 1, "b0001", "Test Readers",
            "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/content.xml", "Level 1", "theme1")
        val next = shadowOf(from).nextStartedActivity
        assertEquals(GameActivity::class.java.name, next.component?.className)
        val controller = Robolectric.buildActivity(GameActivity::class.java, next).setup()
        val page = controller.get().findViewById<WebView>(R.id.game_view)!!
        val bridge = shadowOf(page).getJavascriptInterface("game") as GameActivity.GameJsBridge
        bridge.exit(exitCode)
        assert(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }

    /**
     * Downloading a book from the shelf fetches its game assets (the server's engine, theme and
     * content zips) into the games folder; the stage chooser then opens the warm-up from there.
     */
    @Test
    fun aDownloadedBookGetsItsGamesAndTheWarmUpOpens() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup()
        val adapter = Backend.findList(shelf.get().window.decorView)!!.adapter as BookshelfAdapter
        Backend.await("books") { adapter.books.any { it.bid == "b0001" } }
        val book = adapter.books.first { it.bid == "b0001" }

        BookDownloader.download(shelf.get(), book, true)
        val store = GameAssetStore.getInstance(RuntimeEnvironment.getApplication())
        Backend.await("game assets") { store.getContentAssetById("b0001").isNotEmpty() && store.getThemeAssetById("meadow").isNotEmpty() }

        StageChooser.launchStage(shelf.get(), 1, book, false)
        val next = shadowOf(shelf.get()).nextStartedActivity
        assertEquals(GameActivity::class.java.name, next.component?.className)
        val engine = next.getStringExtra("game_url")!!
        assert(engine.endsWith("engine/match/index.html") && File(engine).readText().contains("game.exit(1)"))
        val game = Robolectric.buildActivity(GameActivity::class.java, next).setup().get()
        assertEquals("file://$engine", shadowOf(game.findViewById<WebView>(R.id.game_view)!!).lastLoadedUrl)
        shelf.pause().stop().destroy()
    }

    private fun warmUpCompleted(): Boolean {
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/books/b0001").openConnection() as HttpURLConnection
        call.setRequestProperty("accessKey", key)
        val book = JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("book")
        return book.getAsJsonObject("completed").get("stage1").asBoolean
    }
}
