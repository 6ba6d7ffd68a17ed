package com.fenvalio.charts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.BookshelfActivity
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

/**
 * The reading chart, from the shelf's drawer: the shelf's books that are still on loan sit in the
 * row of their level, under the level's title.
 */
@RunWith(RobolectricTestRunner::class)
class ChartActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theChartShowsTheLoanedBookInItsLevelRow() {
        val login = Backend.signIn()
        // A year's loan of "A Walk in the Rain" (Level 2) through a redeem code.
        redeem("RAIN-0001")
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val books = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (books.adapter?.itemCount ?: 0) > 1 }

        AppNavigator.openChart(shelf)
        val next = shadowOf(shelf).nextStartedActivity
        assertEquals(ChartActivity::class.java.name, next.component?.className)
        val chart = Robolectric.buildActivity(ChartActivity::class.java, next).setup().get()
        val rows = chart.findViewById<RecyclerView>(R.id.reading_charts)!!
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val shown = Backend.texts(rows)
        assertTrue(shown.toString(), shown.contains("Level 2"))
        assertTrue(shown.toString(), shown.contains("A Walk in the Rain"))
        // The shelf book whose seed gives no end of loan is on loan too, in its Level 1 row.
        assertTrue(shown.toString(), shown.contains("The Little Red Kite"))
        // The expired loan is left off the chart.
        assertTrue(shown.toString(), !shown.contains("An Expired Loan"))
    }

    private fun redeem(code: String) {
        val key = UserSession.get(RuntimeEnvironment.getApplication(), "access_key")
        val call = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/redeem?code=$code").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("accessKey", key)
        assertEquals(200, call.responseCode)
    }
}
