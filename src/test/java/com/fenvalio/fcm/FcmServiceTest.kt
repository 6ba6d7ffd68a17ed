/*
 * Drives FcmService directly with hand-built RemoteMessage data maps and reads Robolectric's
 * shadow NotificationManager to see whether a notification was posted. Each message goes to a
 * newly built service, and the tests that look for a notification, or for the lack of one from a
 * known type, create the app's channels first.
 */
package com.fenvalio.fcm

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.taldaro.orc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: which ones show a notification. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured
     * when the test object was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Evaluated on every access, so an assertion sees every notification posted so far in the
     * test.
     */
    private val notifications get() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Builds one message from the given key/value pairs and passes it to a freshly created
     * service, so no service instance carries state from one call to the next.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val message = RemoteMessage.Builder("app@gcm").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(message)
    }

    @Test
    fun aFinishedBookIsAnnounced() {
        NotificationHelper.createChannels(context)
        receive("notification_type" to "0", "body_loc_args" to "The Frog, the King", "cover_img" to "")
        // single() fails the test if no notification or more than one was posted.
        val shown = notifications.single()
        assertEquals(context.getString(R.string.notifi_text_complete_title),
            shown.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun aContentChangeAndAMessageWithoutTypeShowNothing() {
        // Both messages are checked by one assertion, so either one posting a notification fails
        // the test.
        receive("notification_type" to "2")
        receive("body_loc_args" to "no type")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aMedalWhoseTextKeyTheAppDoesNotKnowIsDropped() {
        // Channels are created here as in the first test, so an empty list comes from the
        // message's unknown text keys rather than from a missing channel.
        NotificationHelper.createChannels(context)
        receive("notification_type" to "5", "title_loc_key" to "medal_title_of_a_newer_app",
            "body_loc_key" to "medal_body_of_a_newer_app", "medal_type" to "1", "level" to "1")
        assertTrue(notifications.isEmpty())
    }
}
