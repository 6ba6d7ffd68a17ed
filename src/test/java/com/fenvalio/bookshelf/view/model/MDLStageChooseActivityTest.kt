package com.fenvalio.bookshelf.view.model

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import android.widget.RadioButton
import com.fenvalio.AppNavigator
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import com.fenvalio.rest.response.mdl.Activity as MdlActivity
import com.fenvalio.rest.response.mdl.MDLCompleted
import com.fenvalio.rest.response.mdl.StudyRecord
import com.fenvalio.rest.response.mdl.Subunit
import com.fenvalio.rest.response.mdl.Unit
import com.squareup.picasso.PicassoProvider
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

    private fun courseBook(practiceType: String? = null) = Book().apply {
        bid = "b0001"; title = "The Little Red Kite"; status = Book.STATUS_DOWNLOADED
        coverImage = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/b0001/cover.png"
        series = Series().apply { title = "Readers" }
        level = Level().apply { title = "1" }
        units = listOf(Unit("Unit 1", listOf(Subunit("b0001-u1", "Hello",
            activityInfo = Subunit.ActivityInfo(Subunit.Mdl(supported = MDLCompleted(true, true, true), activityType = practiceType))))))
        activity = MdlActivity("b0001", StudyRecord(com.fenvalio.model.books.Stage()), emptyList())
        baseDir = File(app.filesDir, "books/b0001").path
        for (dir in listOf("thumbnail", "img")) File(baseDir, dir).apply { mkdirs() }.resolve("p1").writeText("x")
    }

    @Test
    fun theChosenSpeakingStageOpens() {
        shadowOf(Backend.signIn()).nextStartedActivity // the shelf, opened by signing in
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppNavigator.openCourseBook(caller, courseBook(), false, null)
        val screen = Robolectric.buildActivity(MDLStageChooseActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val units = screen.findViewById<ExpandableListView>(R.id.mdl_groups)!!
        units.expandGroup(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val row = units.expandableListAdapter.getChildView(0, 0, false, null, units)
        row.findViewById<RadioButton>(R.id.ic_mdl_practice1)!!.apply { isPressed = true; performClick() }
        screen.findViewById<View>(R.id.start)!!.performClick()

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
        assertEquals(toGuide.getStringExtra("chat-context-id"), toPractice.getStringExtra("chat-context-id"))
        assertEquals("b0001-u1", toPractice.getStringExtra("content-id"))
        Robolectric.buildActivity(RoleplayActivity::class.java, toPractice).setup()
    }
}
