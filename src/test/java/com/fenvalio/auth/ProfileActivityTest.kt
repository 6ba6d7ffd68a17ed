/*
 * Covers the profile screen, reached after sign-in the way AppNavigator.openProfile opens it. A
 * backend server is started for each test, and the Picasso and Firebase content providers are set
 * up by hand. One test waits until the user info fills the email field, then compares the id and
 * email. The other collects the AuthDTO.UserInfo answer on the event bus, taps log out, checks the
 * dialog's title, confirms with its first button and expects the stored access key to be cleared.
 */
package com.fenvalio.auth

import android.view.View
import android.widget.TextView
import com.fenvalio.AppNavigator
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import com.taldaro.components.SpindleText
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import session.UserSession
import testing.Backend

/** The profile shows the signed-in user; its log out ends the session. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Android creates the manifest's providers at start (Firebase's among them); Robolectric doesn't.
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Signs in and opens the profile as the shelf's drawer does (AppNavigator.openProfile). */
    private fun openProfile(): ProfileActivity {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity // the shelf
        AppNavigator.openProfile(login)
        // Built from the intent that openProfile started, so the profile gets what it was given
        // there.
        return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    @Test
    fun theProfileShowsTheSignedInUser() {
        val screen = openProfile()
        // The email field turning non-empty marks the loaded user info; the id is read only after
        // that.
        Backend.await("user info") { screen.findViewById<SpindleText>(R.id.profile_user_email)!!.text.isNotEmpty() }
        assertEquals("demo", screen.findViewById<SpindleText>(R.id.profile_user_id)!!.text.toString())
        assertEquals("demo@example.test", screen.findViewById<SpindleText>(R.id.profile_user_email)!!.text.toString())
    }

    @Test
    fun aConfirmedLogOutEndsTheSession() {
        val infos = mutableListOf<AuthDTO.UserInfo>()
        val listener = object { @Subscribe fun onInfo(e: AuthDTO.UserInfo) { infos += e } }
        // Registered before the screen opens so its UserInfo answer isn't missed, and unregistered
        // once that answer arrives.
        EventBusHolder.register(listener)
        val screen = openProfile()
        // The user reads the fresh profile before logging out.
        Backend.await("user info") { infos.isNotEmpty() }
        EventBusHolder.unregister(listener)
        screen.findViewById<View>(R.id.profile_logout)!!.performClick()
        // The dialog's title heads it, above its question.
        assertEquals(context.getString(R.string.header_button_logout),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        // Tapping the first button confirms, and the screen finishing marks the end of log out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_button)!!.performClick()
        Backend.await("log out") { screen.isFinishing }
        // A null access key shows that the session was cleared, not only that the screen closed.
        assertNull(UserSession.getString(context, "access_key"))
    }
}
