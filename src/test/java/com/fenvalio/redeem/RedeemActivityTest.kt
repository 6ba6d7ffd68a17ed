/*
 * Opens the redeem screen through AppNavigator, submits an unknown code and waits for the error
 * text, then submits a good code and follows the screen to its success activity. The good code is
 * typed in lower case, and the test expects it to be accepted and the redeemed book's title to
 * appear on the success screen.
 */
package com.fenvalio.redeem

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvalio.AppNavigator
import com.squareup.picasso.PicassoProvider
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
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

/** Redeeming a code from the drawer: an unknown code shows the server's refusal, a good one the book it adds. */
@RunWith(RobolectricTestRunner::class)
class RedeemActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown for each test.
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
    fun anUnknownCodeIsRefusedAndAGoodOneShowsTheBookRedeemed() {
        val login = Backend.signIn()
        // Pops the shelf the sign-in started, so the next started activity is the redeem screen.
        shadowOf(login).nextStartedActivity

        AppNavigator.openRedeem(login)
        val redeem = Robolectric.buildActivity(RedeemActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val input = redeem.findViewById<SpindleTextField>(R.id.redeem_input)!!
        val error = redeem.findViewById<TextView>(R.id.error_message)!!

        input.setText("NO-SUCH-CODE")
        redeem.findViewById<View>(R.id.redeem_submit)!!.performClick()
        // The error view becomes visible once the refusal is handled; its text is checked only
        // after that.
        Backend.await("refusal") { error.visibility == View.VISIBLE }
        assertEquals(redeem.getString(R.string.redeem_msg_invalid), error.text.toString())

        input.setText("rain-0001")
        redeem.findViewById<View>(R.id.redeem_submit)!!.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // gets it.
        Backend.await("product") { shadowOf(redeem).peekNextStartedActivity() != null }
        // On success the screen finishes itself when it starts the success screen.
        assertTrue(redeem.isFinishing)
        val next = shadowOf(redeem).nextStartedActivity
        assertEquals(RedeemSuccessActivity::class.java.name, next.component?.className)
        val success = Robolectric.buildActivity(RedeemSuccessActivity::class.java, next).setup().get()
        // The whole window's texts are searched, so the title may sit in any view of the success
        // screen.
        assertTrue(Backend.texts(success.window.decorView).contains("A Walk in the Rain"))
    }
}
