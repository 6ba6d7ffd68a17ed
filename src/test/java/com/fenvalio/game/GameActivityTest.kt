package com.fenvalio.game

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.fenvalio.ViewerLauncher
import com.fenvalio.bookshelf.BookDownloader
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.bookshelf.view.StageChooser
import com.fenvalio.model.books.Book
import com.squareup.picasso.PicassoProvider
import com.taldaro.database.GameAssetStore
import java.io.File
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fenvalio.rest.helper.BookRestHelper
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
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import session.UserSession
import testing.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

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
     * content zips) into the games folder; the stage chooser then opens the warm-up from there,
     * also once Speak Up's finish ("Go to step 5") has moved it on to Wrap Up.
     */
    @Test
    fun aDownloadedBookGetsItsGamesAndTheWarmUpOpens() {
        val shelf = shelf()
        val book = b0001(shelf)
        BookDownloader.download(shelf.get(), book, true)
        val store = GameAssetStore.getInstance(RuntimeEnvironment.getApplication())
        Backend.await("game assets") { store.getContentAssetById("b0001").isNotEmpty() && store.getThemeAssetById("meadow").isNotEmpty() }

        book.supported.stage5 = true // a book that offers its wrap-up game
        val chooser = chooser(book)
        chooser.findViewById<View>(R.id.ic_mdr_mouth)!!.performClick()
        BookRestHelper.startBookTask(chooser, "b0001", 4, true) // Speak Up finished
        Backend.await("Wrap Up") { chooser.findViewById<CompoundButton>(R.id.ic_mdr_brain)!!.isChecked }
        chooser.findViewById<View>(R.id.ic_mdr_shower)!!.performClick()
        val next = start(chooser)!!
        assertEquals(GameActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("stage", 0))
        val engine = next.getStringExtra("game_url")!!
        assert(engine.endsWith("engine/match/index.html") && File(engine).readText().contains("game.exit(1)"))
        val game = Robolectric.buildActivity(GameActivity::class.java, next).setup().get()
        assertEquals("file://$engine", shadowOf(game.findViewById<WebView>(R.id.game_view)!!).lastLoadedUrl)
        shelf.pause().stop().destroy()
    }

    /** Start on the chooser records that the warm-up was started; left at once, it is not completed. */
    @Test
    fun aStageStartedAndLeftAtOnceIsNotCompleted() {
        val chooser = chooser(b0001(shelf()).apply { baseDir = File(RuntimeEnvironment.getApplication().filesDir, "books/b0001").path })
        start(chooser) // its games are not downloaded: play opens the warm-up as the chooser does
        play(chooser, exitCode = 0)
        Backend.await("the start") { book().get("s1c").asInt == 1 }
        assertFalse(warmUpCompleted())
    }

    private fun shelf(): ActivityController<BookshelfActivity> {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        return Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup()
    }

    private fun b0001(shelf: ActivityController<BookshelfActivity>): Book {
        val adapter = Backend.findList(shelf.get().window.decorView)!!.adapter as BookshelfAdapter
        Backend.await("books") { adapter.books.any { it.bid == "b0001" } }
        return adapter.books.first { it.bid == "b0001" }
    }

    /** The book's stage chooser, the book's pages in place. */
    private fun chooser(book: Book): StageChooser {
        Backend.pagesIn(book.baseDir)
        return Robolectric.buildActivity(StageChooser::class.java,
            Intent(RuntimeEnvironment.getApplication(), StageChooser::class.java).putExtra("book", book)).setup().get()
    }

    /** Taps the chooser's Start; what it opens once the loading dialog is gone. */
    private fun start(chooser: StageChooser): Intent? {
        chooser.findViewById<View>(R.id.mdr_start_read)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return shadowOf(chooser).nextStartedActivity
    }

    private fun warmUpCompleted() = book().getAsJsonObject("completed").get("stage1").asBoolean

    /** b0001 as the server lists it. */
    private fun book(): JsonObject {
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/books/b0001").openConnection() as HttpURLConnection
        call.setRequestProperty("accessKey", key)
        return JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("book")
    }
}
