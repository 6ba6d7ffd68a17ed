package com.jallelin.activity.interview

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import session.UserSession
import testing.Backend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The character interview, started with the Intent the coursebook stage chooser builds for its
 * practices (MDLStageChooseActivity.openPractice2; nothing in the program opens this one yet):
 * a character is picked, then asked a question by voice and answered by the server's chat stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class InterviewCharacterActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Backend.startServer()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun chatContext(contentId: String): String {
        val c = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/laura/context?contentId=$contentId&activityType=INTERVIEW&level=beginner")
            .openConnection() as HttpURLConnection
        c.setRequestProperty("accessKey", UserSession.get(app, "access_key"))
        return Regex("\"chatContextId\"\\s*:\\s*\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    private fun open(): InterviewCharacterActivity {
        Backend.signIn()
        val intent = Intent().setClassName(app, "com.jallelin.activity.interview.InterviewCharacterActivity")
            .putExtra("cover-image-url", "cover.png")
            .putExtra("content-id", "b0001")
            .putExtra("english-level", "beginner")
            .putExtra("chat-context-id", chatContext("b0001"))
            .putExtra("activity-type", "interview")
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(InterviewCharacterActivity::class.java, intent).setup().get()
    }

    private fun record(view: android.view.View): RecordButton? = view as? RecordButton
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { record(g.getChildAt(it)) } }

    private fun recordedFile(model: InterviewCharacterViewModel): File {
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

    private fun awaitTicking(what: String, done: () -> Boolean) = Backend.await(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        done()
    }

    @Test
    fun aPickedCharacterAnswersAQuestion() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open()
        val model = ViewModelProvider(screen)[InterviewCharacterViewModel::class.java]
        val choice = { ShadowDialog.getLatestDialog() as? AlertDialog }
        awaitTicking("characters") { choice()?.isShowing == true }
        choice()!!.listView.performItemClick(null, 0, 0)
        awaitTicking("suggested questions") { model.getSuggestedQuestions().value!!.isNotEmpty() }
        assertEquals(ChatStates.USER_ROUND, model.getChatState().value)

        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText("What do you like")
        record(screen.window.decorView)!!.performClick()
        awaitTicking("reply") {
            model.getChatItems().filterIsInstance<ChatTextMessage>().any { it.speaker == 1 && "What do you like" in it.message }
        }
        awaitTicking("next question") { model.getChatState().value == ChatStates.USER_ROUND }
        assertTrue(model.getChatItems().filterIsInstance<ChatTextMessage>().any { it.speaker == 2 && it.message == "What do you like" })
    }
}
