/*
 * Drives the sign-in screen's register, find-id and reset-password entries against a local backend
 * server started fresh for each test. Each test opens LoginActivity through fromSignIn, taps one
 * entry, builds the Activity from the returned Intent, fills its fields and submits. The find-id
 * and reset tests wait for the next Activity to start, then read the mail the server recorded
 * through outbox. The reset test then signs in with the temporary password taken from that mail.
 */
package com.fenvalio.auth

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.fenvalio.bookshelf.BookshelfActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.BackendServer
import testing.Backend

/** The sign-in screen's entries: register, find id and reset password. */
@RunWith(RobolectricTestRunner::class)
class AccountRecoveryTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    /**
     * Before any screen is built, this sets a fixed ANDROID_ID and gives the active network the
     * internet capability. Firebase is set up only when no FirebaseApp is registered yet.
     */
    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
        if (FirebaseApp.getApps(context).isEmpty()) Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** Taps the sign-in screen's entry [button] and returns the Intent it started. */
    private fun fromSignIn(button: Int): Intent {
        // setup() takes LoginActivity through create, start and resume, so the button is laid out
        // and takes the click.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(button)!!.performClick()
        // nextStartedActivity consumes the recorded Intent, so each call to fromSignIn returns the
        // one started by its own tap.
        return shadowOf(login).nextStartedActivity
    }

    /** The mails the backend replacement "sent" (its store is package-private). */
    private fun outbox(): List<JsonObject> {
        val store = server.store()
        // The field is read by reflection and cast unchecked; a differently typed field would only
        // fail when a caller reads an element.
        @Suppress("UNCHECKED_CAST")
        return store.javaClass.getDeclaredField("outbox").apply { isAccessible = true }.get(store) as List<JsonObject>
    }

    @Test
    fun registerOpensFromSignIn() {
        val intent = fromSignIn(R.id.login_register)
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        assertTrue(screen.findViewById<View>(R.id.auth_reg_submit) != null)
    }

    @Test
    fun findIdMailsTheIdAndConfirms() {
        val find = Robolectric.buildActivity(FindIdActivity::class.java, fromSignIn(R.id.login_find_id)).setup().get()
        find.findViewById<SpindleTextField>(R.id.auth_find_id_email)!!.setText("demo@example.test")
        find.findViewById<View>(R.id.auth_find_id_submit)!!.performClick()
        // peekNextStartedActivity only looks, so the Intent is still there for nextStartedActivity
        // below once the server's answer has come back.
        Backend.await("find-id answer") { shadowOf(find).peekNextStartedActivity() != null }

        // single() fails the test unless exactly one mail was recorded.
        val mail = outbox().single()
        assertEquals("demo@example.test", mail.get("to").asString)
        assertEquals("Your id: demo", mail.get("text").asString)
        // The find-id screen finishes itself as it opens its confirmation.
        assertTrue(find.isFinishing)
        val intent = shadowOf(find).nextStartedActivity
        assertEquals(FindIdConfirmActivity::class.java.name, intent.component!!.className)
        val confirm = Robolectric.buildActivity(FindIdConfirmActivity::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.findid_text_sent),
            confirm.findViewById<TextView>(R.id.auth_find_id_confirm_text)!!.text.toString())
        // The confirmation's button only closes that screen.
        confirm.findViewById<View>(R.id.auth_find_id_confirm_submit)!!.performClick()
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun aResetPasswordSignsIn() {
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, fromSignIn(R.id.login_reset_password)).setup().get()
        reset.findViewById<SpindleTextField>(R.id.reset_password_id)!!.setText("demo")
        reset.findViewById<SpindleTextField>(R.id.reset_password_email)!!.setText("demo@example.test")
        reset.findViewById<View>(R.id.reset_password_submit)!!.performClick()
        Backend.await("reset answer") { shadowOf(reset).peekNextStartedActivity() != null }
        assertEquals(ResetPasswordConfirmActivity::class.java.name,
            shadowOf(reset).nextStartedActivity.component!!.className)

        // substringAfter keeps what follows the first ": ", as "demo" from "Your id: demo"; with
        // no ": " it returns the whole text.
        val temporary = outbox().single().get("text").asString.substringAfter(": ")
        val login = Backend.signIn("demo", temporary)
        // A sign-in with the temporary password reaches the bookshelf, so the reset took effect on
        // the server.
        assertEquals(BookshelfActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
