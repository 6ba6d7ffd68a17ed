package com.taldaro.coursebook.focus

import android.os.Looper
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.viewer.quiz.group.QuizGroupItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** Focus mode: a page's focus area starts the implicit focus intent, which opens FocusActivity. */
@RunWith(RobolectricTestRunner::class)
class FocusActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aFocusAreaOpensFocusMode() {
        val book = openCoursebook(context)
        QuizGroupItem.Factory.create(book, QuizGroupItem.TYPE_FOCUS, 1, null).performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals("spindle.intent.action.Focus", intent.action)
        assertEquals(context.packageName, intent.`package`)

        val focus = Robolectric.buildActivity(FocusActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, focus.intent.getIntExtra("page", 0))
        assertFalse(focus.isFinishing)
    }
}
