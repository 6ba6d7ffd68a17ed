/*
 * Signs in against the local backend, sends the day's attendance check-in over HTTP, then opens
 * the medals screen through AppNavigator and checks its attendance and reading lists. A second
 * test hands a medal push to FcmService and follows the notification's content intent into the
 * shelf and on to the medal popup the shelf starts. setUp starts a fresh server and registers
 * Picasso's content provider under Robolectric before each test, and tearDown stops the server.
 */
package com.fenvalio.medal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.NotificationManager
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.fcm.FcmService
import com.fenvalio.fcm.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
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

    /**
     * Assigned in setUp for each test and stopped in tearDown.
     */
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
        // Pops the activity the sign-in started, so the next nextStartedActivity call returns what
        // openAchievements starts.
        shadowOf(login).nextStartedActivity
        // Sent before the medals screen opens, so the day's attendance is already on the server
        // when the screen loads.
        attendToday()

        AppNavigator.openAchievements(login)
        val medals = Robolectric.buildActivity(MedalActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val attendance = medals.findViewById<RecyclerView>(R.id.firstRecyclerView)!!
        val reading = medals.findViewById<RecyclerView>(R.id.secondRecyclerView)!!
        // The adapter is attached when the asynchronous medal load finishes; the item counts are
        // read only after that.
        Backend.await("medals") { attendance.adapter != null }
        // One attendance medal and no reading medal; with the reading list empty, its heading is
        // expected to be hidden.
        assertEquals(1, attendance.adapter!!.itemCount)
        assertEquals(0, reading.adapter!!.itemCount)
        assertEquals(View.GONE, medals.findViewById<View>(R.id.secondTextView)!!.visibility)
        // Measure and layout give the RecyclerView bound child views; without them
        // findViewHolderForAdapterPosition returns null.
        attendance.measure(0, 0); attendance.layout(0, 0, 1000, 2000)
        val row = Backend.texts(attendance.findViewHolderForAdapterPosition(0)!!.itemView)
        // The expected texts come from the same string resources the row uses, formatted with 1
        // and 5.
        assertTrue(row.toString(), row.contains(medals.getString(R.string.medal_text_level, 1)))
        assertTrue(row.toString(), row.contains(medals.getString(R.string.medal_text_next, 5)))
    }

    /** A medal push's notification opens the shelf, which shows the medal's popup with its title and message. */
    @Test
    fun aMedalPushShowsTheMedalOverTheShelf() {
        shadowOf(Backend.signIn()).nextStartedActivity
        val app = RuntimeEnvironment.getApplication()
        NotificationHelper.createChannels(app)
        // The push data names string resource keys, and the popup is expected to show the strings
        // they resolve to.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@gcm")
            .addData("notification_type", "5").addData("title_loc_key", "medal_title_reading").addData("body_loc_key", "medal_text_complete").build())
        // The notification's content intent is the only link from the push to the shelf; its saved
        // intent is what starts the shelf here.
        val pushed = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(pushed).savedIntent).setup()
        // The shelf, started from that intent, is expected to start the popup as its next
        // activity.
        val popup = Robolectric.buildActivity(MedalPopup::class.java, shadowOf(shelf.get()).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.medal_title_reading), popup.findViewById<TextView>(R.id.medal_popup_title)!!.text.toString())
        assertEquals(app.getString(R.string.medal_text_complete), popup.findViewById<TextView>(R.id.medal_popup_text)!!.text.toString())
        shelf.pause().stop().destroy()
    }

    /** The day's check-in, as the attendance dialog sends it. */
    private fun attendToday() {
        // The access key stored at sign-in authenticates this raw request through the accessKey
        // header.
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/attendance/attend").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("accessKey", key)
        // Reading responseCode sends the request; any status other than 200 fails the test here.
        assertEquals(200, call.responseCode)
    }
}
