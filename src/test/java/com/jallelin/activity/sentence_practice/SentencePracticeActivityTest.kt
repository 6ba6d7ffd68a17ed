package com.jallelin.activity.sentence_practice

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
import com.jallelin.activity.Practice
import com.jallelin.activity.Practice.awaitTicking
import com.jallelin.activity.Practice.record
import com.jallelin.activity.Practice.recordedFile
import com.jallelin.activity.sentence_practice.modal.SentencePracticeModal
import com.jallelin.annotation.ChatStates
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend

/**
 * The sentence practice the coursebook stage chooser opens (MDLStageChooseActivity.openAiPractice,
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

    /** The Intent MDLStageChooseActivity.openAiPractice builds for a sentence practice. */
    private fun open() = Practice.open(SentencePracticeActivity::class.java, "sentence-practice", "SENTENCE_PRACTICE")

    @Test
    fun aSentenceWithTheKeyPhraseIsEvaluated() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = open()
        val card = { controller.get().supportFragmentManager.findFragmentByTag("sentence-practice-key-phrase") as? SentencePracticeModal }
        awaitTicking("key phrase") { card() != null }
        // A screen made again on a rotation shows the key phrase card once.
        Practice.rotate(controller)
        val screen = controller.get()
        awaitTicking("key phrase again") { screen.supportFragmentManager.fragments.count { it is SentencePracticeModal } == 1 }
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
        // The question is spoken first; the user's turn follows.
        awaitTicking("user's turn again") { model.getChatState().value == ChatStates.USER_ROUND }
    }
}
