/*
 * Checks leaving the service end to end against a backend server that is started for each test.
 * After sign-in, the leave screen's confirm button starts disabled, and ticking the agreement box
 * lets the confirm go through. Confirming must finish the screen and clear the stored access key.
 * A new login with the same demo credentials must then show the server's refusal toast and start
 * no screen.
 */
package com.fenvalio.auth

import android.view.View
import com.taldaro.components.control.SpindleCheckBox
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import session.UserSession
import testing.Backend

/** Leaving the service: after the agreement is ticked, the account is gone and no longer signs in. */
@RunWith(RobolectricTestRunner::class)
class LeaveUserActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aUserWhoLeavesCanNoLongerSignIn() {
        // Takes the shelf intent off the queue, so the last nextStartedActivity check sees only
        // what the second login starts.
        shadowOf(Backend.signIn()).nextStartedActivity // the shelf
        val screen = Robolectric.buildActivity(LeaveUserActivity::class.java).setup().get()
        val confirm = screen.findViewById<View>(R.id.leave_user)!!
        // Checked before the tick, while the agreement has not been accepted.
        assertEquals(false, confirm.isEnabled)
        screen.findViewById<SpindleCheckBox>(R.id.delete_account_check)!!.performClick()
        confirm.performClick()
        // The screen finishing marks that the deletion answer has been handled.
        Backend.await("account deleted") { screen.isFinishing }
        assertNull(UserSession.getString(context, "access_key"))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<com.taldaro.components.input.SpindleTextField>(R.id.login_id)!!.setText("demo")
        login.findViewById<com.taldaro.components.input.SpindleTextField>(R.id.login_password)!!.setText("demo1234")
        login.findViewById<View>(R.id.login_submit)!!.performClick()
        Backend.await("refusal") { ShadowToast.getTextOfLatestToast() == "account has left" }
        // Null means the refused login opened no other screen.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
