/*
 * Opens the customer-service screen from a signed-in session against a backend server that is
 * started before each test and stopped after it. The test takes the login's first started activity
 * (the shelf), then taps the first row of the more-options popup. The intent this starts must
 * target CSActivity. That screen, built from the same intent, must show the device string
 * formatted from Build.MODEL and the Android release.
 */
package com.fenvalio.auth

import android.os.Build
import android.view.View
import android.widget.TextView
import com.fenvalio.bookshelf.view.MoreOptionsPopup
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.Backend

/** Customer service from the bookshelf footer's "more" menu: the screen shows the device line a user reports. */
@RunWith(RobolectricTestRunner::class)
class CSActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun customerServiceShowsTheDevice() {
        val login = Backend.signIn()
        // Takes the shelf intent off the queue, so the next read returns only what the popup
        // starts.
        shadowOf(login).nextStartedActivity
        // The menu's first row (R.array.more_options) is customer service.
        MoreOptionsPopup(login, View(login)).onItemClick(null, View(login), 0, 0)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(CSActivity::class.java.name, next.component!!.className)

        // Built from the popup's own intent, so the screen starts as it would from the menu.
        val cs = Robolectric.buildActivity(CSActivity::class.java, next).setup().get()
        assertEquals(cs.getString(R.string.cs_device_content, Build.MODEL, "android ${Build.VERSION.RELEASE}"),
            cs.findViewById<TextView>(R.id.cs_device_content)!!.text.toString())
    }
}
