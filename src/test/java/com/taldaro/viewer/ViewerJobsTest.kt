package com.taldaro.viewer

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui2.openThumbnails
import com.fenvalio.model.books.Book
import com.fenvalio.util.BookLauncher
import com.taldaro.downloader.ZipExtractor
import com.taldaro.orc.R
import com.taldaro.viewer.thumbnail.ThumbnailActivity
import com.taldaro.viewer.word.WordSearcher
import testing.Backend
import lib.xmlparser.LObject
import com.taldaro.viewer.video.SubtitleUtil
import com.taldaro.viewer.video.VideoActivity
import com.taldaro.viewer.video.PlaybackHistory
import android.widget.SeekBar
import org.junit.Assert.assertNull
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import java.net.URL
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import com.taldaro.viewer.pen.PenCanvasView
import com.taldaro.viewer.util.PageFiles
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowAlertDialog
import android.webkit.WebView
import com.taldaro.viewer.widget.GameRuntimeActivity
import com.taldaro.viewer.widget.RtaActivity
import com.taldaro.viewer.widget.ScormActivity
import com.taldaro.viewer.widget.WidgetActivity
import com.taldaro.viewer.view.audio.AudioFragment
import com.taldaro.database.AnswerStore
import com.taldaro.database.GradebookStore
import com.taldaro.viewer.quiz.ChoiceView
import com.taldaro.database.PageDatabase
import com.taldaro.viewer.note.MemoNoteView
import android.widget.TextView
import android.widget.VideoView
import android.view.inputmethod.InputMethodManager
import org.robolectric.shadows.ShadowDialog
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.response.dao.Word
import events.ViewerEvents
import com.taldaro.database.BookmarkStore
import com.taldaro.database.NoteRecord
import com.taldaro.viewer.note.ColorNoteView
import com.taldaro.viewer.blind.BlindView
import android.graphics.drawable.ColorDrawable
import android.graphics.RectF
import android.graphics.Bitmap
import android.graphics.Canvas
import com.taldaro.viewer.pen.CanvasStorage
import android.widget.ImageView
import com.taldaro.viewer.layer.LinkLayer
import com.fenvalio.game.GameUpdateManager
import com.fenvalio.rest.helper.GameHelper
import com.taldaro.database.GameAssetStore
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The viewer's jobs on the backend's book, opened as the bookshelf opens it (BookLauncher). */
@RunWith(RobolectricTestRunner::class)
class ViewerJobsTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Viewers opened by the test; a viewer left open would keep listening on the app's bus in the next test. */
    private val opened = mutableListOf<ActivityController<BookActivity>>()

    @After
    fun tearDown() {
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** The backend's book b0001, downloaded and unpacked as the downloader does. */
    private fun downloadedBook(): Book {
        val dir = File(context.filesDir, "books/b0001").apply { mkdirs() }
        val zip = File(context.cacheDir, "book.zip")
        URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/book.zip").openStream().use { input ->
            zip.outputStream().use { input.copyTo(it) }
        }
        assertTrue(ZipExtractor(context, zip.path, dir.path, ZipExtractor.MODE_ARCHIVE).extract())
        return Book().apply { bid = "b0001"; title = "Kite"; status = 4; baseDir = dir.path }
    }

    /** Opens the book with the intent BookLauncher starts. */
    private fun open(book: Book, blind: Boolean = false): ActivityController<BookActivity> {
        BookLauncher.launch(context, book, blind = blind, fromAssignment = false)
        // A book still open is asked to close first, and the book is launched 32 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val intent = shadowOf(context).nextStartedActivity
        val reader = Robolectric.buildActivity(BookActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        opened += reader
        return reader
    }

    /** Backend.await, with the test clock running, for answers followed by delayed steps. */
    private fun awaitWithClock(what: String, done: () -> Boolean) =
        Backend.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun pager(screen: BookActivity) = screen.findViewById<ViewPager>(R.id.slide_pager)!!

    @Test
    fun pagesTurnAndTheBookReopensAtTheLastPageRead() {
        val book = downloadedBook()
        val reader = open(book)
        val screen = reader.get()
        assertEquals(2, pager(screen).adapter!!.count)
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.currentPage)
        screen.finish()
        reader.pause().stop().destroy()

        val again = open(book).get()
        assertEquals(1, again.currentPage)
        assertEquals(1, pager(again).currentItem)
    }

    @Test
    fun theThumbnailGridShowsAllPagesAndAPickedPageOpens() {
        val screen = open(downloadedBook()).get()
        openThumbnails(screen)
        val grid = Robolectric.buildActivity(ThumbnailActivity::class.java, shadowOf(screen).nextStartedActivity)
            .setup().get()
        val list = grid.findViewById<RecyclerView>(R.id.thumbnail_list)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1 + 2, list.adapter!!.itemCount) // the tabs, then both pages
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(grid.isFinishing)
        assertEquals(1, pager(screen).currentItem)
    }

    @Test
    fun theThumbnailTabsListTheBookmarkedAndTheNotedPages() {
        val screen = open(downloadedBook()).get()
        // No screen of the viewer bookmarks a page (BookmarkStore.addBookmark has no caller): stored as the store keeps it.
        BookmarkStore.getInstance(context).addBookmark("b0001", 1)
        PageDatabase.getInstance(context).saveNote(NoteRecord().apply {
            bid = "b0001"; page = 0; noteId = 7; noteType = ColorNoteView.TYPE_STICKY; noteText = "kite"
        })
        openThumbnails(screen)
        val grid = Robolectric.buildActivity(ThumbnailActivity::class.java, shadowOf(screen).nextStartedActivity)
            .setup().get()
        val list = grid.findViewById<RecyclerView>(R.id.thumbnail_list)!!
        fun tab(id: Int): List<String?> {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)!!.performClick()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (1 until list.adapter!!.itemCount).map {
                list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView?>(R.id.thumbnail_page)?.text?.toString()
            }
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("2"), tab(R.id.thumbnail_tab_bookmark)) // page index 1, labelled from one
        assertEquals(listOf("1"), tab(R.id.thumbnail_tab_note))
    }

    @Test
    fun aWordSearchedFromTheMenuOpensItsDictionaryEntry() {
        val screen = open(downloadedBook()).get()
        // The button lets one click through per 600 ms of uptime, and the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        screen.findViewById<View>(R.id.menu_minimized)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val root = screen.findViewById<ViewGroup>(R.id.viewer_root)!!
        val searcher = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WordSearcher>().single()
        searcher.findViewById<EditText>(R.id.word_search_input)!!.setText("Kite")
        searcher.findViewById<View>(R.id.word_search_submit)!!.performClick()
        // The entry opens 64 ms after the dictionary's answer arrives.
        awaitWithClock("dictionary entry") { shadowOf(context).peekNextStartedActivity() != null }
        val next = shadowOf(context).nextStartedActivity
        assertEquals("com.fenvalio.words.WordDetailActivity", next.component?.className)
        assertEquals("Kite", next.getStringExtra("word"))
        assertTrue(next.getBooleanExtra("searched", false))
    }

    @Test
    fun aWordOfTheUsersListOpensAtOnceAndClosingTheBarHidesTheKeyboard() {
        val screen = open(downloadedBook()).get()
        // The user's word list posts its words when its search button is tapped (WordActivity).
        EventBusHolder.post(ViewerEvents.ButtonActionEvent(arrayListOf(Word().apply { id = 3; word = "kite" })))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val root = screen.findViewById<ViewGroup>(R.id.viewer_root)!!
        val searcher = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WordSearcher>().single()
        searcher.findViewById<EditText>(R.id.word_search_input)!!.setText("Kite")
        searcher.findViewById<View>(R.id.word_search_submit)!!.performClick()
        assertEquals("com.fenvalio.words.WordDetailActivity", shadowOf(context).nextStartedActivity.component?.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // no dictionary answer is awaited
        searcher.findViewById<View>(R.id.word_search_close)!!.performClick()
        assertFalse(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the book at page 2 and plays its video. */
    private fun playPageVideo(): BookActivity {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        views(screen.window.decorView).first { (it.tag as? LObject)?.name == "video" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Plays page 2's video and taps its full-screen button; gives the intent that the viewer starts. */
    private fun fullScreenVideo(): Intent {
        val screen = playPageVideo()
        screen.findViewById<View>(R.id.video_player)!!.findViewById<View>(R.id.video_fullscreen)!!.performClick()

        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun tappingALineOfThePageVideosScriptSeeksToIt() {
        val player = playPageVideo().findViewById<View>(R.id.video_player)!!
        views(player.findViewById(R.id.video_karaoke)!!).filterIsInstance<TextView>()
            .first { it.text.toString() == "It goes up the hill." }.performClick()
        assertEquals(2500, player.findViewById<VideoView>(R.id.video_view)!!.currentPosition) // the line's start
    }

    @Test
    fun aPageVideoGoesFullScreenWithItsSubtitles() {
        val next = fullScreenVideo()
        assertEquals(VideoActivity::class.java.name, next.component?.className)
        assertTrue(next.getStringExtra("source")!!.endsWith("resource/v_0001.mp4"))
        val video = Robolectric.buildActivity(VideoActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.video_subtitle_button)!!.visibility)
        // The book's SRT cues, by time: inside the first, between the two, inside the second.
        val cues = SubtitleUtil.getSubtitles()
        assertEquals("The kite flies.", SubtitleUtil.findCueAt(cues, 1000)?.content)
        assertNull(SubtitleUtil.findCueAt(cues, 2200))
        assertEquals("It goes up the hill.", SubtitleUtil.findCueAt(cues, 3000)?.content)
    }

    @Test
    fun draggingTheFullScreenSeekBarOfAnHourLongVideoSeeksToItsPlace() {
        // The page's video, an hour long; the thumb dragged to three quarters seeks to 45 minutes.
        val next = fullScreenVideo().putExtra("duration", 3_600_000)
        val video = Robolectric.buildActivity(VideoActivity::class.java, next).setup().get()
        val bar = video.findViewById<SeekBar>(R.id.video_seekbar)!!
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 750, true)
        assertEquals(2_700_000, PlaybackHistory.getPosition(video, next.getStringExtra("source")))
    }

    private fun penHotspot(screen: BookActivity) =
        views(screen.window.decorView).first { (it.tag as? LObject)?.name == "pen" }

    /** The pen canvas of the page with the pen hotspot (the first one in the page's canvas container). */
    private fun canvas(screen: BookActivity): PenCanvasView =
        views(penHotspot(screen).parent.parent as View).filterIsInstance<PenCanvasView>().first()

    private fun stroke(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30f, 40f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50f, 60f, 0))
    }

    @Test
    fun thePenHotspotOpensThePenAndThePageKeepsItsDrawing() {
        val book = downloadedBook()
        val reader = open(book)
        val screen = reader.get()
        val saved = File(PageFiles.getPagePngPath(context, 0))
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        penHotspot(screen).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pen_palette)!!.visibility)

        // Draw, undo and redo the stroke, then close the pen: the page's drawing is saved.
        val pen = canvas(screen)
        stroke(pen)
        assertTrue(pen.canUndo())
        pen.unDo(); assertTrue(pen.canRedo()); assertFalse(pen.canUndo())
        pen.reDo(); assertTrue(pen.canUndo())
        screen.findViewById<View>(R.id.ic_menu_pen_close)!!.performClick()
        awaitWithClock("drawing saved") { saved.exists() }
        screen.finish()
        reader.pause().stop().destroy()

        // The book opened again shows the drawing; cleared with the pen, the saved drawing goes.
        val again = open(book).get()
        assertTrue(canvas(again).isDrawn)
        penHotspot(again).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.pen_trash)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(canvas(again).isDrawn)
        again.findViewById<View>(R.id.ic_menu_pen_close)!!.performClick()
        awaitWithClock("drawing deleted") { !saved.exists() }
    }

    @Test
    fun aPenStrokeAfterAnUndoneStrokeDrawsAndDoesNotErase() {
        val screen = open(downloadedBook()).get()
        val saved = File(PageFiles.getPagePngPath(context, 0)).apply { delete() }
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        penHotspot(screen).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Erase, draw in red, undo the red stroke (the canvas redraws), then draw in red again.
        val pen = canvas(screen)
        screen.findViewById<View>(R.id.pen_color_transparent)!!.performClick()
        stroke(pen)
        screen.findViewById<View>(R.id.pen_color_red)!!.performClick()
        stroke(pen)
        pen.unDo()
        pen.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        stroke(pen)
        screen.findViewById<View>(R.id.ic_menu_pen_close)!!.performClick()
        // Saved on a background thread: read once the whole list is written.
        fun lines() = CanvasStorage.loadDrawing(saved.path, false)
        awaitWithClock("drawing saved") { saved.exists() && lines().isNotEmpty() }

        // The saved lines: the eraser stroke, then a red stroke that draws (not an eraser stroke).
        assertEquals(listOf(1, 0), lines().map { it.xfermode })
    }

    private fun answerNote(screen: BookActivity) =
        views(screen.window.decorView).first { (it.tag as? LObject)?.name == "answernote" }

    /** Opens the page's answer-note area; its memo note expands (320 ms) with its text field. */
    private fun openMemo(screen: BookActivity): EditText {
        answerNote(screen).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return views(screen.window.decorView).filterIsInstance<MemoNoteView>().single()
            .findViewById(R.id.note_edit_text)!!
    }

    @Test
    fun aMemoWrittenOnAnAnswerAreaIsStoredAndShownAgain() {
        val book = downloadedBook()
        val reader = open(book)
        val screen = reader.get()
        openMemo(screen).setText("red kite")
        views(screen.window.decorView).filterIsInstance<MemoNoteView>().single()
            .findViewById<View>(R.id.note_btn_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val stored = PageDatabase.getInstance(context).getNotesForPage("b0001", 0).single()
        assertEquals("red kite", stored.noteText)
        assertEquals(1L, stored.answerNoteId)
        assertTrue(PageDatabase.getInstance(context).hasAnswerNote("b0001", 0, 1))
        screen.finish()
        reader.pause().stop().destroy()

        val again = open(book).get()
        pager(again).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("red kite", openMemo(again).text.toString())
        // An open memo closes when the page turns.
        val memo = views(again.window.decorView).filterIsInstance<MemoNoteView>().single()
        assertTrue(memo.isExpanded())
        pager(again).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(memo.isExpanded())
    }

    @Test
    fun aQuizAnswerIsCheckedAndStoredWithTheExerciseGradeAndTryAgainClearsIt() {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        // The check button is placed 800 ms after the menu's layout, then follows the page turned to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        views(screen.window.decorView).filterIsInstance<ChoiceView>().single().performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // the label "2"
        shadowOf(Looper.getMainLooper()).idle()
        val check = screen.findViewById<View>(R.id.quiz_tool)!!
        assertEquals(View.VISIBLE, check.visibility)
        check.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val answer = AnswerStore.getInstance(context).getAnswersForPage("b0001", 2)[1]
        assertTrue(answer.answer.contains("2"))
        assertTrue(answer.checked)
        assertTrue(GradebookStore.getInstance(context).isExerciseSubmitted("ex_0001"))

        // Try again: the page's answers are cleared and the exercise is unanswered again.
        check.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AnswerStore.getInstance(context).getAnswersForPage("b0001", 2)[1])
        assertEquals(0, GradebookStore.getInstance(context).getExerciseState("ex_0001"))
    }

    @Test
    fun theCheckButtonStaysOnAnExercisePageTurnedBackToQuickly() {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val check = screen.findViewById<View>(R.id.quiz_tool)!!
        assertEquals(View.VISIBLE, check.visibility)
        // Away to the page without exercises and straight back, before the button has slid out.
        pager(screen).currentItem = 0
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, check.visibility)
    }

    @Test
    fun readModeReadsThePageAloudAtTheChosenSpeed() {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.menu_read_mode)!!.performClick()
        // The read panel slides in (320 ms), then reads the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val audio = AudioFragment.getInstance()
        assertTrue(audio.sourcePath, audio.sourcePath.endsWith("resource/a_0001.wav"))
        screen.findViewById<View>(R.id.read_speed_up)!!.performClick()
        assertEquals(1.5f, audio.playSpeed, 0.001f) // one step up from the normal speed the bar starts at
        // Read mode left and taken again before the panel has slid away: the panel stays.
        screen.findViewById<View>(R.id.menu_read_mode_exit)!!.performClick()
        screen.findViewById<View>(R.id.menu_read_mode)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.read_panel)!!.visibility)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw720dp-w720dp-h1100dp") // tablets use the panel's row as the layout gives it
    fun theReadPanelOffersTheBooksBritishAndAmericanVoices() {
        val screen = open(downloadedBook()).get()
        screen.findViewById<View>(R.id.menu_read_mode)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val us = screen.findViewById<View>(R.id.read_pronunciation_us)!!
        us.performClick()
        assertTrue(us.isSelected) // not the "American pronunciation is not available" note
        assertFalse(screen.findViewById<View>(R.id.read_pronunciation_gb)!!.isSelected)
    }

    private fun hotspot(screen: BookActivity, name: String) =
        views(screen.window.decorView).first { (it.tag as? LObject)?.name == name }

    /** The page's hotspot layer covers the page art: the same edges, within a pixel. */
    private fun assertHotspotsOnTheArt(screen: BookActivity) {
        val links = hotspot(screen, "audio").parent as LinkLayer
        val image = (links.parent as View).findViewById<ImageView>(R.id.page_image)!!
        val art = RectF(image.drawable.bounds).also { image.imageMatrix.mapRect(it) }
        art.offset(image.left.toFloat(), image.top.toFloat())
        assertEquals(art.top, (links.top + links.paddingTop).toFloat(), 1f)
        assertEquals(art.left, (links.left + links.paddingLeft).toFloat(), 1f)
        assertEquals(art.right, (links.right - links.paddingRight).toFloat(), 1f)
    }

    @Test
    fun thePageHotspotsLieOnThePageArtInBothOrientations() {
        val book = downloadedBook()
        val reader = open(book)
        pager(reader.get()).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertHotspotsOnTheArt(reader.get()) // portrait: one page
        reader.get().finish()
        reader.pause().stop().destroy()

        RuntimeEnvironment.setQualifiers("+land")
        val spread = open(book).get()
        pager(spread).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertHotspotsOnTheArt(spread) // landscape: the first page alone on the spread's right
    }

    @Test
    fun aBookOpenedInBlindModeCoversItsBlindAreas() {
        val screen = open(downloadedBook(), blind = true).get()
        pager(screen).currentItem = 0 // the book reopens at the last page read by an earlier test
        shadowOf(Looper.getMainLooper()).idle()
        val blind = views(screen.window.decorView).filterIsInstance<BlindView>().single()
        assertEquals(context.getColor(R.color.viewer_blind), (blind.background as ColorDrawable).color) // covered until tapped
    }

    @Test
    fun aWebHotspotOpensItsLink() {
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        hotspot(screen, "web").performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://example.org/kites", next.dataString)
    }

    @Test
    fun anAudioHotspotPlaysItsClip() {
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val book = downloadedBook()
        val screen = open(book).get()
        pager(screen).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        hotspot(screen, "audio").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(File(book.baseDir, "resource/a_0001.wav").path), player!!.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    /** A file of the apk's assets by its WebView address (file:///android_asset/...). */
    private fun asset(url: String) = context.assets.open(url.removePrefix("file:///android_asset/")).reader().readText()

    /** The script that a screen's page gets from the apk once it has loaded. */
    private fun injectedScript(web: WebView): String {
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return asset(Regex("file:///android_asset/[^']+").find(shadowOf(web).lastLoadedUrl)!!.value)
    }

    @Test
    fun pageLinksOpenTheirHtmlScreens() {
        // The shelf installs a downloaded book's game assets (GameUpdateManager runs in the bookshelf).
        val games = GameUpdateManager(context)
        GameHelper.requestGames(context, "b0001", false, false)
        awaitWithClock("game assets") { GameAssetStore.getInstance(context).getContentAssetById("b0001").isNotEmpty() }
        games.release()
        val screen = open(downloadedBook()).get()
        pager(screen).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        fun link(name: String) = views(screen.window.decorView).first { (it.tag as? LObject)?.name == name }

        // Read-along: its page asks the content provider for the text; only the book's resource files are read.
        link("rta").performClick()
        val rta = Robolectric.buildActivity(RtaActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val rtaWeb = shadowOf(rta.findViewById<WebView>(R.id.rta_webview))
        assertEquals("file:///android_asset/rta-viewer/index.html?filename=r_0001.xml", rtaWeb.lastLoadedUrl)
        val provider = rtaWeb.getJavascriptInterface("rtaContentProvider")
        val read = provider.javaClass.getMethod("getContent", String::class.java).apply { isAccessible = true }
        assertEquals("<rta><text>The kite flies.</text></rta>", read(provider, "r_0001.xml"))
        assertNull(read(provider, "../img/p_0001.xml")) // a book file outside the resource folder
        assertTrue(asset(rtaWeb.lastLoadedUrl.substringBefore('?')).contains("rtaContentProvider.getContent"))

        // The game opens the book's game page, installed with its game assets; the page then gets the engine loader.
        link("game").performClick()
        val game = Robolectric.buildActivity(GameRuntimeActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val gameWeb = game.findViewById<WebView>(R.id.widget_webview)!!
        val gamePage = shadowOf(gameWeb).lastLoadedUrl
        assertTrue(gamePage, gamePage.endsWith("content/b0001/index.html"))
        assertTrue(File(gamePage.removePrefix("file://")).readText().contains("function startGame"))
        assertTrue(injectedScript(gameWeb).contains("setBaseURL"))
        game.findViewById<View>(R.id.widget_close)!!.performClick() // Close closes the game
        assertTrue(game.isFinishing)

        // The widget's zip is unpacked once into the book's widget folder, then its entry page opens.
        link("widget").performClick()
        awaitWithClock("widget unpacked") { shadowOf(context).peekNextStartedActivity() != null }
        val widget = Robolectric.buildActivity(WidgetActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val page = shadowOf(widget.findViewById<WebView>(R.id.widget_webview)).lastLoadedUrl
        assertTrue(page, page.endsWith("w_0001/index.html"))
        assertEquals("<html><body>Kite puzzle</body></html>", File(page.removePrefix("file://")).readText())
        assertTrue(injectedScript(widget.findViewById<WebView>(R.id.widget_webview)!!).contains("bootStrap"))

        // The SCORM package is unpacked the same way and opens at the page its manifest names.
        link("scorm").performClick()
        awaitWithClock("scorm unpacked") { shadowOf(context).peekNextStartedActivity() != null }
        val scorm = Robolectric.buildActivity(ScormActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val lesson = shadowOf(scorm.findViewById<WebView>(R.id.scorm_webview)).lastLoadedUrl
        assertEquals("<html><body>Kite lesson</body></html>", File(lesson.removePrefix("file://")).readText())
        // A file of the package that the lesson downloads opens in the app that shows it.
        shadowOf(scorm.findViewById<WebView>(R.id.scorm_webview)).downloadListener.onDownloadStart(lesson, "", "", "text/html", 0)
        assertEquals(Intent.ACTION_VIEW, shadowOf(scorm).nextStartedActivity.action)
    }
}
