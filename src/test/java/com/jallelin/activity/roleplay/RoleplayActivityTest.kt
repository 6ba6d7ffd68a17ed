package com.jallelin.activity.roleplay

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
import com.jallelin.activity.roleplay.modal.RoleplayScenarioModal
import com.jallelin.annotation.ChatStates
import com.jallelin.component.record.RecordButton
import com.squareup.picasso.PicassoProvider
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import session.UserSession
import testing.Backend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The role-play practice the coursebook stage chooser opens (MDLStageChooseActivity.openPractice2,
 * type ROLEPLAY): the scenario of the book, then spoken turns answered by the server's chat
 * stand-in. The microphone is spoken into by writing the words into the recorder's file.
 */
@RunWith(RobolectricTestRunner::class)
class RoleplayActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /** The chat context the stage chooser asks for (ApiService.getLauraContextId). */
    private fun chatContext(contentId: String): String {
        val c = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/laura/context?contentId=$contentId&activityType=ROLEPLAY&level=beginner")
            .openConnection() as HttpURLConnection
        c.setRequestProperty("accessKey", UserSession.get(app, "access_key"))
        return Regex("\"chatContextId\"\\s*:\\s*\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /** The Intent MDLStageChooseActivity.openPractice2 builds for a role-play. */
    private fun open(): RoleplayActivity {
        Backend.signIn()
        val intent = Intent().setClassName(app, "com.jallelin.activity.roleplay.RoleplayActivity")
            .putExtra("cover-image-url", "cover.png")
            .putExtra("content-id", "b0001")
            .putExtra("english-level", "beginner")
            .putExtra("chat-context-id", chatContext("b0001"))
            .putExtra("activity-type", "role-play")
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(RoleplayActivity::class.java, intent).setup().get()
    }

    private fun modal(screen: RoleplayActivity) =
        screen.supportFragmentManager.findFragmentByTag("roleplay-scenario") as? RoleplayScenarioModal

    private fun record(view: android.view.View): RecordButton? = view as? RecordButton
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { record(g.getChildAt(it)) } }

    /** The file the practice's recorder was given (VoiceChatViewModel.recordController's VoiceRecorder). */
    private fun recordedFile(model: RoleplayViewModel): File {
        fun Any.field(name: String): Any? {
            var c: Class<*>? = javaClass
            while (c != null) {
                c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
                c = c.superclass
            }
            error("no $name")
        }
        return model.field("recordController")!!.field("voiceRecorder")!!.field("outputFile") as File
    }

    @Test
    fun aSpokenTurnIsTranscribedAndAnswered() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open()
        Backend.await("scenario") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            modal(screen) != null
        }
        (modal(screen)!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val model = ViewModelProvider(screen)[RoleplayViewModel::class.java]
        Backend.await("user's turn") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            model.getChatState().value == ChatStates.USER_ROUND
        }

        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText("I like the little frog")
        record(screen.window.decorView)!!.performClick()
        Backend.await("reply") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            model.getChatItems().filterIsInstance<ChatTextMessage>().count() >= 3
        }
        val said = model.getChatItems().filterIsInstance<ChatTextMessage>().map { it.message }
        assertTrue(said.toString(), said.contains("I like the little frog"))
    }
}
