/*
 * Opens the speaking screen for b0001 through ViewerLauncher and waits for the key sentences from
 * the server before recording. One test grants the microphone, writes text into the recorder's
 * cache file between two taps, checks the upload in the server's store and plays the recording to
 * its end. The other refuses the permission and checks the toast and that no file was made. Every
 * media file is given a 1000 ms duration through ShadowMediaPlayer, which lets playback finish
 * inside the idled time.
 */
package com.fenvalio.recording

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fenvalio.ViewerLauncher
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.Backend
import java.io.File
import java.time.Duration

/**
 * The speaking practice the viewer opens (ViewerLauncher.openSpeaking): the book's key sentences
 * come from the server, the user records one, it is uploaded and played back. Robolectric's
 * MediaRecorder writes no file, so the test speaks by writing the words into the file the
 * recorder was given.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server is built and started on BackendServer.DEFAULT_PORT here rather than through
        // Backend.startServer.
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        // Each media reports 1000 ms with no preparation delay, so the 1500 ms idle in the
        // playback test runs past its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): RecordingActivity {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity // the bookshelf
        // The book folder and its thumbnail subfolder are created first; the screen gets this path
        // as the book's base directory.
        val baseDir = File(app.filesDir, "books/b0001").apply { resolve("thumbnail").mkdirs() }
        ViewerLauncher.openSpeaking(login, "b0001", "Readers", baseDir.path)
        val screen = Robolectric.buildActivity(RecordingActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The cursor text stays empty until the sentences arrive.
        Backend.await("key sentences") { screen.findViewById<TextView>(R.id.sentence_cursor)!!.text.isNotEmpty() }
        return screen
    }

    /** The server's recordings of the book (Store.Account.recordings), read through reflection. */
    private fun recordings(): List<Any> {
        // Reflection reaches the store's private accounts map and each account's recordings list;
        // renaming either field breaks this helper with NoSuchFieldException.
        val store = server.store()
        val accounts = store.javaClass.getDeclaredField("accounts").apply { isAccessible = true }.get(store) as Map<*, *>
        // Flattens the recordings of every account, so an upload under any account makes the list
        // non-empty.
        return accounts.values.flatMap { a ->
            a!!.javaClass.getDeclaredField("recordings").apply { isAccessible = true }.get(a) as List<Any>
        }
    }

    @Test
    fun aRecordedSentenceIsUploadedAndPlayedBack() {
        // Granted before the screen opens, so the first tap starts recording without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open()
        assertEquals("1 / 2", screen.findViewById<TextView>(R.id.sentence_cursor)!!.text.toString())
        val status = screen.findViewById<View>(R.id.record_status)!!
        // The first tap starts recording and the second stops it; the file is written between them
        // because the shadow recorder writes none.
        status.performClick()
        // The name has to match the file the screen gave the recorder for sentence 1 of b0001.
        File(screen.cacheDir, "record_b0001_1.m4a").writeText("the little red kite flies high")
        status.performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recording_listen)!!.visibility)
        Backend.await("upload") { recordings().isNotEmpty() }

        screen.findViewById<View>(R.id.record_play)!!.performClick()
        // Idling 1500 ms runs the main looper past the 1000 ms duration set in setUp, so playback
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // Played to the end: the play button is back (RecordEvents.PlayComplete).
        assertEquals(R.drawable.ic_record_play, shadowOf(screen.findViewById<android.widget.ImageButton>(R.id.record_play)!!.drawable).createdFromResId)
    }

    @Test
    fun aRefusedMicrophoneRecordsNothing() {
        // No permission is granted in this test, so the tap requests RECORD_AUDIO instead of
        // recording.
        val screen = open()
        screen.findViewById<View>(R.id.record_status)!!.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0])
        // The denial is delivered by calling the result callback directly with the request's own
        // code and permissions.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.common_msg_permission), ShadowToast.getTextOfLatestToast())
        // Recording never started, so sentence 1's file was never created.
        assertTrue(File(screen.cacheDir, "record_b0001_1.m4a").let { !it.exists() })
    }
}
