/*
 * Robolectric tests of the notifications screen against a local BackendServer started for each
 * test. One test signs in, opens the screen through AppNavigator and looks for the server's
 * welcome notice. The other empties the seeded alarms first and expects the empty view. Picasso's
 * provider is set up so image loading can start under Robolectric.
 */
package com.fenvalio.alarm

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvalio.AppNavigator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
        server = Backend.startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theNotificationsShowTheServersNotices() {
        val login = Backend.signIn()
        // This drains the activity started by sign-in, so the next call returns the one
        // AppNavigator opens.
        shadowOf(login).nextStartedActivity

        AppNavigator.openAlarm(login)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, next.component?.className)
        val alarms = Robolectric.buildActivity(AlarmActivity::class.java, next).setup().get()
        val list = alarms.binding.alarms
        // The list fills asynchronously from the server, so the test waits for items.
        Backend.await("notices") { (list.adapter?.itemCount ?: 0) > 0 }
        // Robolectric runs no layout pass, so measuring and laying out by hand creates the rows
        // whose texts are read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertTrue(Backend.texts(list).toString(), Backend.texts(list).any { it.contains("Welcome to the local test server.") })
    }

    @Test
    fun noNoticesShowTheEmptyText() {
        // The seed is edited before sign-in, so the server answers with an empty alarm array.
        val seed = Backend.field(server.store(), "seed") as JsonObject
        seed.add("alarms", JsonArray())
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity

        AppNavigator.openAlarm(login)
        val alarms = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The empty view is checked only once an adapter is set, after the response has been
        // applied.
        Backend.await("no notices") { alarms.binding.alarms.adapter != null }
        assertEquals(View.VISIBLE, alarms.binding.emptyView.visibility)
    }
}
