/*
 * Exercises the coursebook stage chooser in three ways. Two tests build a one-unit book by hand,
 * with one subunit and local pages, and open it through the navigator from a bare activity. They
 * expand the unit and tap a practice button in a child row built from the adapter. The speaking
 * stage then starts the speech screen; on a tablet, the AI practice asks for a level and passes
 * through the guide to the roleplay screen. The third test signs in as the course user, downloads
 * the shelf's coursebook by running the download service by hand, and opens its warm-up game and
 * its reader.
 */
package com.fenvalio.bookshelf.view.model

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.RadioButton
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.game.GameActivity
import com.fenvalio.game.GameUpdateChecker
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.fenvalio.rest.response.mdl.Activity as MdlActivity
import com.fenvalio.rest.response.mdl.MDLCompleted
import com.fenvalio.rest.response.mdl.StudyRecord
import com.fenvalio.rest.response.mdl.Subunit
import com.fenvalio.rest.response.mdl.Unit
import com.squareup.picasso.PicassoProvider
import com.taldaro.coursebook.CoursebookActivity
import com.taldaro.downloader.DownloadService
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import androidx.appcompat.app.AlertDialog
import com.jallelin.activity.guide.GuideActivity
import com.jallelin.activity.roleplay.RoleplayActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.BackendServer
import testing.Backend
import java.io.File

/** A coursebook's stage chooser: the reader picks a unit's speaking stage and starts it; the server's questions open the speaking screen. */
@RunWith(RobolectricTestRunner::class)
class MDLStageChooseActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * practiceType becomes the subunit's activity type: null in the speaking test and "ROLEPLAY"
     * in the AI practice. All three supported flags are true. The subunit id b0001-u1 is what the
     * started screens are expected to carry as their content id.
     */
    private fun courseBook(practiceType: String? = null) = Book().apply {
        bid = "b0001"; title = "The Little Red Kite"; status = Book.STATUS_DOWNLOADED
        // The cover points at the local test server's content path on its default port.
        coverImage = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/cover.png"
        series = Series().apply { title = "Readers" }
        level = Level().apply { title = "1" }
        units = listOf(Unit("Unit 1", listOf(Subunit("b0001-u1", "Hello",
            activityInfo = Subunit.ActivityInfo(Subunit.Mdl(supported = MDLCompleted(true, true, true), activityType = practiceType))))))
        activity = MdlActivity("b0001", StudyRecord(com.fenvalio.model.books.Stage()), emptyList())
        baseDir = File(app.filesDir, "books/b0001").path
        Backend.pagesIn(baseDir)
    }

    @Test
    fun theChosenSpeakingStageOpens() {
        // Signing in sets up the session. The shelf intent it started is taken off the login's
        // queue and is never opened.
        shadowOf(Backend.signIn()).nextStartedActivity // the shelf, opened by signing in
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.openCourseBook(caller, courseBook(), false, null)
        val screen = Robolectric.buildActivity(MDLStageChooseActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val units = screen.findViewById<ExpandableListView>(R.id.mdl_groups)!!
        units.expandGroup(0)
        // Expanding posts work to the main looper, and idling runs it before the child row is
        // built.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Passing null as convertView has the adapter build a fresh view for unit 0, subunit 0.
        // That view's button is clicked directly, not a row found on screen.
        val row = units.expandableListAdapter.getChildView(0, 0, false, null, units)
        // The button is marked pressed before the click, as a finger's tap would leave it.
        row.findViewById<RadioButton>(R.id.ic_mdl_practice1)!!.apply { isPressed = true; performClick() }
        screen.findViewById<View>(R.id.start)!!.performClick()

        // peek leaves the intent in the queue, so the next line can still take it.
        Backend.await("speaking screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals("spindle.speech.container.ui.SpindleSpeechActivity", next.component?.className)
        assertEquals("b0001-u1", next.getStringExtra("contentId"))
    }

    /** On a tablet the AI practice asks for the level; the guide shows the book and starts the practice at that level. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun theAiPracticeStartsThroughTheGuideAtTheChosenLevel() {
        shadowOf(Backend.signIn()).nextStartedActivity // the shelf, opened by signing in
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.openCourseBook(caller, courseBook("ROLEPLAY"), false, null)
        val screen = Robolectric.buildActivity(MDLStageChooseActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val units = screen.findViewById<ExpandableListView>(R.id.mdl_groups)!!
        units.expandGroup(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = units.expandableListAdapter.getChildView(0, 0, false, null, units)
        row.findViewById<RadioButton>(R.id.ic_mdl_practice2)!!.apply { isPressed = true; performClick() }
        // The tap leaves the level dialog as the latest dialog. Its item at index 2 is expected to
        // be the advanced level, and picking it should give "advanced" as the english-level extra.
        val levels = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.mdl_stage_level_advanced), levels.listView.adapter.getItem(2))
        levels.listView.performItemClick(null, 2, 2)

        Backend.await("guide") { shadowOf(screen).peekNextStartedActivity() != null }
        val toGuide = shadowOf(screen).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component?.className)
        assertEquals("advanced", toGuide.getStringExtra("english-level"))
        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        guide.findViewById<View>(com.jallelin.activity.R.id.item_menu)!!.performClick()
        val toPractice = shadowOf(guide).nextStartedActivity
        assertEquals(RoleplayActivity::class.java.name, toPractice.component?.className)
        assertEquals("advanced", toPractice.getStringExtra("english-level"))
        // The roleplay screen must receive the same chat-context-id the guide was started with.
        assertEquals(toGuide.getStringExtra("chat-context-id"), toPractice.getStringExtra("chat-context-id"))
        assertEquals("b0001-u1", toPractice.getStringExtra("content-id"))
        // This only checks that the roleplay screen sets up from the guide's intent without
        // throwing.
        Robolectric.buildActivity(RoleplayActivity::class.java, toPractice).setup()
    }

    /**
     * The seed's coursebook: listed on the shelf, downloaded with a tap (its subunits' warm-up games
     * with it) and opened into its chooser; a subunit's warm-up opens its game, and the cover opens the reader.
     */
    @Test
    fun theShelfsCoursebookOpensItsWarmUpAndItsReader() {
        val screen = openFromShelf()
        val units = screen.findViewById<ExpandableListView>(R.id.mdl_groups)!!
        // The seed coursebook's first unit is expected to hold two subunits.
        assertEquals(2, units.expandableListAdapter.getChildrenCount(0))

        // The game for subunit c0001-u1-1, stage 1, is awaited before the warm-up is chosen, since
        // the download brings the subunits' games with it.
        Backend.await("the subunit's game") { GameUpdateChecker.isStageAvailable(app, "c0001-u1-1", 1) }
        units.expandGroup(0)
        shadowOf(Looper.getMainLooper()).idle()
        val row = units.expandableListAdapter.getChildView(0, 0, false, null, units)
        row.findViewById<RadioButton>(R.id.ic_mdl_getting_start)!!.apply { isPressed = true; performClick() }
        screen.findViewById<View>(R.id.start)!!.performClick()
        Backend.await("warm-up") { shadowOf(screen).peekNextStartedActivity() != null }
        val game = shadowOf(screen).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component?.className)
        assertEquals("c0001-u1-1", game.getStringExtra("subunit_id"))

        screen.findViewById<View>(R.id.book_cover)!!.performClick()
        // 50 ms of main-looper time passes before the intent started by the cover tap is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CoursebookActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(CoursebookActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Built and idled, the reader is expected to report the coursebook's two pages.
        assertEquals(2, com.taldaro.viewer.ViewerConfig.pageCount())
    }

    /** Signed in as the seed's course student, the coursebook is downloaded from the shelf and tapped again. */
    private fun openFromShelf(): MDLStageChooseActivity {
        // "course" signs in the seed's course student, whose shelf holds c0001.
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn("course")).nextStartedActivity).setup().get()
        val list = Backend.findList(shelf.window.decorView)!!
        val adapter = list.adapter as BookshelfAdapter
        Backend.await("coursebook") { adapter.books.any { it.bid == "c0001" } }
        Backend.await("its row") { list.findViewHolderForAdapterPosition(0) != null }
        // This first tap on row 0 starts the download; a confirming dialog is handled below if one
        // shows.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        // Robolectric runs no service on its own. Each queued service intent is therefore taken
        // from the application and delivered to this one created DownloadService, with a rising
        // start id for each command.
        val service = Robolectric.buildService(DownloadService::class.java).create()
        var startId = 0
        Backend.await("downloaded") {
            // Runs on every round of the await, so intents queued by earlier commands are also
            // delivered before the status is checked again.
            generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, ++startId) }
            adapter.books.first { it.bid == "c0001" }.status == Book.STATUS_DOWNLOADED
        }
        Backend.await("its row") { list.findViewHolderForAdapterPosition(0) != null }
        // Once the book is downloaded, the same row's tap opens the chooser instead of
        // downloading.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(shelf).nextStartedActivity
        assertEquals(MDLStageChooseActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MDLStageChooseActivity::class.java, next).setup().get()
    }
}
