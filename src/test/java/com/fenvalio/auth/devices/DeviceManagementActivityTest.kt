/*
 * Takes the device limit through to a completed sign-in. device-1 signs in through Backend.signIn
 * and device-2 through signInOn, so a third sign-in on device-3 must start
 * DeviceManagementActivity. That screen, built from the same intent, lists two devices.
 * Deregistering the first and confirming leaves one, and the action button then completes the
 * sign-in from the device-3 login screen. That screen must start the shelf, with demo stored as
 * the user.
 */
package com.fenvalio.auth.devices

import android.provider.Settings
import android.view.View
import com.fenvalio.auth.LoginActivity
import com.fenvalio.bookshelf.BookshelfActivity
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * On a third device the sign-in opens the device list; deregistering one frees a place and Done
 * signs in on the new device.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagementActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
    }

    @After
    fun tearDown() = server.stop()

    private fun setDevice(id: String) =
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)

    @Test
    fun deregisteringADeviceLetsTheThirdOneSignIn() {
        Backend.signIn() // device-1, with a network
        val second = signInOn("device-2")
        // Waits until the second login starts a screen, so device-2 is registered before device-3
        // tries.
        Backend.await("second sign-in") { shadowOf(second).peekNextStartedActivity() != null }
        val login = signInOn("device-3")
        Backend.await("device screen") { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(DeviceManagementActivity::class.java.name, next.component?.className)

        val screen = Robolectric.buildActivity(DeviceManagementActivity::class.java, next).setup().get()
        val list = screen.binding.deviceList
        Backend.await("device list") { list.adapter?.itemCount == 2 }
        // measure(0, 0) passes unspecified specs; the layout at 600 by 1200 creates the row views,
        // so the first row can be tapped.
        list.measure(0, 0); list.layout(0, 0, 600, 1200)
        list.getChildAt(0).findViewById<View>(R.id.device_deregister)!!.performClick()
        // The dialog's first button confirms the deregistration.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.first_button)!!.performClick()
        Backend.await("one device left") { list.adapter?.itemCount == 1 }

        screen.binding.actionButton.performClick()
        // The finished sign-in is started from the device-3 login screen's shadow, not from the
        // device screen.
        Backend.await("sign-in on the third device") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(BookshelfActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertEquals("demo", UserSession.getUserId(context))
    }

    /**
     * Sets the device id before the login screen is built, then submits demo's credentials without
     * waiting for an answer.
     */
    private fun signInOn(device: String): LoginActivity {
        setDevice(device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<com.taldaro.components.input.SpindleTextField>(R.id.login_id)!!.setText("demo")
        login.findViewById<com.taldaro.components.input.SpindleTextField>(R.id.login_password)!!.setText("demo1234")
        login.findViewById<View>(R.id.login_submit)!!.performClick()
        return login
    }
}
