/*
 * Calls the REST helpers directly and collects their results from the Otto event bus. A listener
 * subscribes to four event types and appends each event to a shared list, and await runs the main
 * looper until an event of the wanted type shows up. The server is started on its default port
 * before the listener is registered, and tearDown unregisters the listener before stopping the
 * server.
 */
package com.fenvalio.rest

import android.os.Looper
import android.provider.Settings
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.delivery.GameDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.rest.helper.GameHelper
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import session.UserSession

/** The REST layer against the backend replacement, which the app's base_url points at. */
@RunWith(RobolectricTestRunner::class)
class RestLayerTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /**
     * Shared by the listener and await; events that no await takes stay here and can be checked
     * afterwards, as the renewal test does.
     */
    private val events = mutableListOf<Any>()
    private val listener = object {
        @Subscribe fun onLogin(e: AuthDTO.Login) { events += e }
        @Subscribe fun onChangePassword(e: AuthDTO.ChangePassword) { events += e }
        @Subscribe fun onRenewed(e: AuthDTO.AccessKeyRenewed) { events += e }
        @Subscribe fun onGames(e: GameDTO.GameAssetSignedURLPrepared) { events += e }
    }

    @Before
    fun setUp() {
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        EventBusHolder.register(listener)
    }

    @After
    fun tearDown() {
        EventBusHolder.unregister(listener)
        server.stop()
    }

    /**
     * Polls for up to 10 seconds: each round runs pending main-looper tasks, takes the first event
     * of type T if there is one, and otherwise sleeps 20 ms. Reified T lets both the filter and
     * the failure message use the type at run time.
     */
    private inline fun <reified T> await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Removing the event means two signIn calls in a row each get their own Login rather
            // than the first one again.
            events.filterIsInstance<T>().firstOrNull()?.let { events.remove(it); return it }
            Thread.sleep(20)
        }
        throw AssertionError("no ${T::class.java.simpleName} event")
    }

    private fun signIn(password: String): AuthDTO.Login {
        // The password is passed through encrypt before the login call, and the result comes back
        // as a Login event.
        AuthRequestHelper.login(context, 1, "demo", AuthRequestHelper.encrypt(password), null)
        return await()
    }

    @Test
    fun signInWithTheRightAndAWrongPassword() {
        val ok = signIn("demo1234")
        assertTrue(ok.isSuccess)
        assertNotNull(ok.response.accessKey)
        assertEquals("Demo Student", ok.response.user.name)

        val wrong = signIn("nope")
        // The failed sign-in still arrives as a Login event, carrying the server's 410 code.
        assertEquals(410, wrong.response.code)
        assertTrue(!wrong.isSuccess)
    }

    @Test
    fun aRefusedAccessKeyIsRenewedBySigningInAgain() {
        val login = signIn("demo1234")
        // Saves the key and credentials, which the renewal needs in order to sign in again.
        AuthRequestHelper.saveLoginInfo(context, login.response, "demo", "demo1234")
        val oldKey = UserSession.getString(context, "access_key")

        // Invalidates every key the server issued for demo, so the next request made with the
        // saved key is refused.
        server.store().expireAccessKeys("demo")
        val hash = AuthRequestHelper.encrypt("demo1234")
        // Request code 7 is carried through to the renewal event, as checked below.
        AuthRequestHelper.changePassword(context, 7, hash, AuthRequestHelper.encrypt("new-pass"))

        val renewed = await<AuthDTO.AccessKeyRenewed>()
        assertTrue(renewed.isSuccess)
        assertEquals(7, renewed.requestCode)
        assertNotEquals(oldKey, UserSession.getString(context, "access_key"))
        // At this point no ChangePassword event has been posted for this call, only the renewal.
        assertTrue(events.none { it is AuthDTO.ChangePassword })
    }

    @Test
    fun aSignedRequestIsAnswered() {
        // Asks for b0001's game assets; a 200 status in the event shows the signed request was
        // answered.
        GameHelper.requestGames(context, "b0001", true, false)
        val games = await<GameDTO.GameAssetSignedURLPrepared>()
        assertEquals(200, games.httpStatus)
        assertNotNull(games.games)
        assertTrue(games.isRequestedByUser)
    }
}
