package com.fenvalio.medal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.AppNavigator
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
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
import server.BackendServer
import session.UserSession
import testing.Backend
import java.net.HttpURLConnection
import java.net.URL

/** My medals, from the drawer: a first day of attendance has earned the attendance medal at level 1. */
@RunWith(RobolectricTestRunner::class)
class MedalActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aDayOfAttendanceShowsTheAttendanceMedalAtLevelOne() {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity
        attendToday()

        AppNavigator.openAchievements(login)
        val medals = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val attendance = medals.findViewById<RecyclerView>(R.id.firstRecyclerView)!!
        val reading = medals.findViewById<RecyclerView>(R.id.secondRecyclerView)!!
        Backend.await("medals") { attendance.adapter != null }
        assertEquals(1, attendance.adapter!!.itemCount)
        assertEquals(0, reading.adapter!!.itemCount)
        assertEquals(View.GONE, medals.findViewById<View>(R.id.secondTextView)!!.visibility)
        attendance.measure(0, 0); attendance.layout(0, 0, 1000, 2000)
        val row = Backend.texts(attendance.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(row.toString(), row.contains(medals.getString(R.string.medal_text_level, 1)))
        assertTrue(row.toString(), row.contains(medals.getString(R.string.medal_text_next, 5)))
    }

    /** The day's check-in, as the attendance dialog sends it. */
    private fun attendToday() {
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/attendance/attend").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("accessKey", key)
        assertEquals(200, call.responseCode)
    }
}
