/*
 * Exercises sign-in and password change against a backend server that is started for each test,
 * with the device id set through Settings.Secure.ANDROID_ID. An event-bus listener collects each
 * AuthDTO.Login and AuthDTO.ChangePassword answer. await polls those lists while idling the main
 * looper, so each step waits for the server's reply before asserting on toasts, the stored session
 * and the next started activity. The listener is registered after the server starts and
 * unregistered before it stops.
 */
package com.fenvalio.auth

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.fenvalio.auth.devices.DeviceManagementActivity
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import session.UserSession

/** The sign-in screen against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /**
     * Filled from the event bus with each login answer. awaitLogin returns once the list holds
     * one, so tests clear it before another sign-in whose answer they need.
     */
    private val logins = mutableListOf<AuthDTO.Login>()
    private val changes = mutableListOf<AuthDTO.ChangePassword>()
    /**
     * Registered in setUp and unregistered in tearDown, so a previous test's listener gets no
     * later answers.
     */
    private val listener = object {
        @Subscribe fun onLogin(e: AuthDTO.Login) { logins += e }
        @Subscribe fun onChange(e: AuthDTO.ChangePassword) { changes += e }
    }

    @Before
    fun setUp() {
        // Every test starts on device-1; aThirdDeviceIsSentToTheDeviceScreen switches it between
        // sign-ins to present three devices.
        setDevice("device-1")
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        EventBusHolder.register(listener)
    }

    @After
    fun tearDown() {
        EventBusHolder.unregister(listener)
        server.stop()
    }

    private fun setDevice(id: String) =
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)

    /**
     * Builds a fresh login screen on each call and submits it without waiting; callers follow it
     * with awaitLogin when an answer is expected.
     */
    private fun signIn(id: String, password: String): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.findViewById<SpindleTextField>(R.id.login_id)!!.setText(id)
        screen.findViewById<SpindleTextField>(R.id.login_password)!!.setText(password)
        screen.findViewById<View>(R.id.login_submit)!!.performClick()
        return screen
    }

    private fun awaitLogin() = await(logins)

    /**
     * Waits at most 10 seconds, idling the main looper every 20 ms so posted answers reach the
     * listener; an answer arriving after 50 ms is seen on about the third pass. It fails with "no
     * answer" on timeout, then idles once more so UI work queued by the answer (toast, finish,
     * next screen) runs before the caller asserts.
     */
    private fun await(answers: List<Any>) {
        val end = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer", answers.isNotEmpty())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signs in as demo and waits for that answer first, types next into both the new and confirm
     * fields, then waits for the change answer.
     */
    private fun changePassword(current: String, next: String): ChangePasswordActivity {
        signIn("demo", "demo1234"); awaitLogin()
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        screen.findViewById<SpindleTextField>(R.id.change_password_org)!!.setText(current)
        screen.findViewById<SpindleTextField>(R.id.change_password_new)!!.setText(next)
        screen.findViewById<SpindleTextField>(R.id.change_password_confirm)!!.setText(next)
        screen.findViewById<View>(R.id.change_password_submit)!!.performClick()
        await(changes)
        return screen
    }

    @Test
    fun aNewPasswordIsKeptAndTheOldOneNoLongerSignsIn() {
        val screen = changePassword("demo1234", "newpass99")
        assertEquals(context.getString(R.string.changepw_msg_complete), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // The list still holds the answer from the sign-in inside changePassword; without clearing
        // it, the next awaitLogin would return at once.
        logins.clear()
        signIn("demo", "demo1234"); awaitLogin()
        assertEquals("id or password does not match", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSamePasswordAgainIsRefused() {
        val screen = changePassword("demo1234", "demo1234")
        assertEquals(context.getString(R.string.error_text_pwchangesame), ShadowToast.getTextOfLatestToast())
        // On refusal the screen stays open.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun theRightPasswordKeepsTheSessionAndOpensTheShelf() {
        val screen = signIn("demo", "demo1234")
        awaitLogin()
        assertNotNull(UserSession.getString(context, "access_key"))
        assertEquals("demo", UserSession.getUserId(context))
        assertEquals("com.fenvalio.bookshelf.BookshelfActivity",
            shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsNothing() {
        val screen = signIn("demo", "wrong")
        awaitLogin()
        assertEquals("id or password does not match", ShadowToast.getTextOfLatestToast())
        assertNull(UserSession.getString(context, "access_key"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldSendsNothing() {
        val screen = signIn("demo", "")
        // No answer is expected, so a fixed pause takes the place of await and gives any request
        // that was sent time to return before the list is checked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logins.isEmpty())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aThirdDeviceIsSentToTheDeviceScreen() {
        // Two successful sign-ins from device-1 and device-2 come first; logins is cleared after
        // each, so the third answer is the only one left.
        for (device in listOf("device-1", "device-2")) {
            setDevice(device)
            signIn("demo", "demo1234"); awaitLogin(); logins.clear()
        }
        setDevice("device-3")
        val screen = signIn("demo", "demo1234")
        awaitLogin()
        // single() also asserts that exactly one answer came for the third sign-in.
        assertEquals(470, logins.single().response.code)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DeviceManagementActivity::class.java.name, next.component?.className)
        // The user id reaches the device screen as the "id" extra.
        assertEquals("demo", next.getStringExtra("id"))
    }
}
