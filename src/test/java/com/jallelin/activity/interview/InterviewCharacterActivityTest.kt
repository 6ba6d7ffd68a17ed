package com.jallelin.activity.interview

import android.Manifest
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import chat.ChatTextMessage
import com.jallelin.activity.Practice
import com.jallelin.activity.Practice.awaitTicking
import com.jallelin.activity.Practice.record
import com.jallelin.activity.Practice.recordedFile
import com.jallelin.annotation.ChatStates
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
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend

/**
 * The character interview, started with the Intent the coursebook stage chooser builds for its
 * practices (MDLStageChooseActivity.openAiPractice; nothing in the program opens this one yet):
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

    private fun open() = Practice.open(InterviewCharacterActivity::class.java, "interview", "INTERVIEW").get()

    @Test
    fun aPickedCharacterAnswersAQuestion() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open()
        val model = ViewModelProvider(screen)[InterviewCharacterViewModel::class.java]
        val choice = { ShadowDialog.getLatestDialog() as? AlertDialog }
        awaitTicking("characters") { choice()?.isShowing == true }
        // The book's characters; the second one is interviewed, and the questions suggested are to it.
        assertEquals(2, choice()!!.listView.adapter.count)
        choice()!!.listView.performItemClick(null, 1, 1)
        awaitTicking("suggested questions") { model.getSuggestedQuestions().value!!.isNotEmpty() }
        assertTrue(model.getSuggestedQuestions().value.toString(), "Who are you, the wind?" in model.getSuggestedQuestions().value!!)
        assertEquals(ChatStates.USER_ROUND, model.getChatState().value)

        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText("What do you like")
        record(screen.window.decorView)!!.performClick()
        awaitTicking("reply") {
            model.getChatItems().filterIsInstance<ChatTextMessage>().any { it.speaker == 1 && "What do you like" in it.message }
        }
        awaitTicking("next question") { model.getChatState().value == ChatStates.USER_ROUND }
        assertTrue(model.getChatItems().filterIsInstance<ChatTextMessage>().any { it.speaker == 2 && it.message == "What do you like" })
        // The questions suggested next follow what was just asked.
        awaitTicking("questions on the last message") { "Why do you say \"like\"?" in model.getSuggestedQuestions().value!! }
    }
}
