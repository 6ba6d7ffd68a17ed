package com.fenvalio.alarm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvalio.AppNavigator
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.Backend

/** The drawer's notifications: the server's notices to the user. */
@RunWith(RobolectricTestRunner::class)
class AlarmActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theNotificationsShowTheServersNotices() {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity

        AppNavigator.openAlarm(login)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, next.component?.className)
        val alarms = Robolectric.buildActivity(AlarmActivity::class.java, next).setup().get()
        val list = alarms.binding.alarms
        Backend.await("notices") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertTrue(texts(list).toString(), texts(list).any { it.contains("Welcome to the local test server.") })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The backend replacement on its port, waiting while another test run on this machine holds it. */
    private fun startServer(): BackendServer {
        val end = System.currentTimeMillis() + 300_000
        while (true) {
            try {
                return BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }
}
