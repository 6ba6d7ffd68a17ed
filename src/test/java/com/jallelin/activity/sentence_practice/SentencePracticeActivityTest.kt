package com.jallelin.activity.sentence_practice

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
import com.jallelin.activity.sentence_practice.modal.SentencePracticeModal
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
import java.time.Duration

/**
 * The sentence practice the coursebook stage chooser opens (MDLStageChooseActivity.openPractice2,
 * type SENTENCE_PRACTICE): the key-phrase card, then a sentence said with it, evaluated by the
 * server's stand-in. The microphone is spoken into by writing the words into the recorder's file.
 */
@RunWith(RobolectricTestRunner::class)
class SentencePracticeActivityTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Backend.startServer()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun chatContext(contentId: String): String {
        val c = URL("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/v2/laura/context?contentId=$contentId&activityType=SENTENCE_PRACTICE&level=beginner")
            .openConnection() as HttpURLConnection
        c.setRequestProperty("accessKey", UserSession.get(app, "access_key"))
        return Regex("\"chatContextId\"\\s*:\\s*\"([^\"]+)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
    }

    /** The Intent MDLStageChooseActivity.openPractice2 builds for a sentence practice. */
    private fun open(): SentencePracticeActivity {
        Backend.signIn()
        val intent = Intent().setClassName(app, "com.jallelin.activity.sentence_practice.SentencePracticeActivity")
            .putExtra("cover-image-url", "cover.png")
            .putExtra("content-id", "b0001")
            .putExtra("english-level", "beginner")
            .putExtra("chat-context-id", chatContext("b0001"))
            .putExtra("activity-type", "sentence-practice")
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(SentencePracticeActivity::class.java, intent).setup().get()
    }

    private fun record(view: android.view.View): RecordButton? = view as? RecordButton
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { record(g.getChildAt(it)) } }

    private fun recordedFile(model: SentencePracticeViewModel): File {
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
    fun aSentenceWithTheKeyPhraseIsEvaluated() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open()
        val card = { screen.supportFragmentManager.findFragmentByTag("sentence-practice-key-phrase") as? SentencePracticeModal }
        awaitTicking("key phrase") { card() != null }
        (card()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val model = ViewModelProvider(screen)[SentencePracticeViewModel::class.java]
        awaitTicking("user's turn") { model.getChatState().value == ChatStates.USER_ROUND }

        val sentence = model.getDetail().value!!.sentences[0]
        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText(sentence)
        record(screen.window.decorView)!!.performClick()
        awaitTicking("evaluation") { model.scoreBoxText.value!!.startsWith("1/") }
        awaitTicking("follow-up question") {
            model.getChatItems().filterIsInstance<ChatTextMessage>().any { it.message.startsWith("Why do you say") }
        }
        val said = model.getChatItems().filterIsInstance<ChatTextMessage>().map { it.message }
        assertTrue(said.toString(), said.contains(sentence) && said.contains("Well done."))
        assertEquals(ChatStates.USER_ROUND, model.getChatState().value)
    }
}
