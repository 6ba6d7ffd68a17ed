package com.jallelin.activity.book_quiz

import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.jallelin.activity.Practice
import com.jallelin.activity.Practice.awaitTicking
import com.jallelin.activity.Practice.record
import com.jallelin.activity.Practice.recordedFile
import com.jallelin.activity.book_quiz.modal.BookQuizModal
import chat.EndOfReviewMessage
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
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend
import java.time.Duration

/**
 * The book quiz, started with the Intent the coursebook stage chooser builds for its practices
 * (MDLStageChooseActivity.openAiPractice): each question is answered by voice within 20 seconds,
 * evaluated by the server's stand-in (a wrong answer gets one last chance), and the score ends in
 * the result card. The microphone is spoken into by writing the words into the recorder's file.
 */
@RunWith(RobolectricTestRunner::class)
class BookQuizActivityTest {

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

    private lateinit var contextId: String

    private fun open() = Practice.open(BookQuizActivity::class.java, "book-quiz", "BOOK_QUIZ")
        .also { contextId = it.get().intent.getStringExtra("chat-context-id")!! }

    private fun say(screen: BookQuizActivity, model: BookQuizViewModel, words: String) {
        awaitTicking("user's turn") { model.quizStatus().value == ChatStates.USER_ROUND }
        record(screen.window.decorView)!!.performClick()
        recordedFile(model).writeText(words)
        record(screen.window.decorView)!!.performClick()
    }

    @Test
    fun aQuestionWhoseVoiceCannotPlayStillGivesTheUserTheTurn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The player opens none of the synthesized clips (as with a reply that brought no audio).
        ShadowMediaPlayer.setMediaInfoProvider { null }
        val controller = open()
        val model = ViewModelProvider(controller.get())[BookQuizViewModel::class.java]
        awaitTicking("user's turn") { model.quizStatus().value == ChatStates.USER_ROUND }
        // A screen made again on a rotation is handed the same messages: they keep one end marker.
        Practice.rotate(controller)
        assertEquals(1, model.messages().value!!.count { it is EndOfReviewMessage })
    }

    @Test
    fun answersAreScoredAndTheResultShown() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = open()
        val screen = controller.get()
        val model = ViewModelProvider(screen)[BookQuizViewModel::class.java]

        // The first answer is right but never stopped: the 20-second timer (on the wall clock,
        // which Robolectric does not move) ends the recording.
        awaitTicking("first question") { model.quizStatus().value == ChatStates.USER_ROUND }
        record(screen.window.decorView)!!.performClick()
        val started = System.currentTimeMillis()
        recordedFile(model).writeText("The little red kite flies high")
        var shown = model.remainingSeconds.value!!
        while (model.currentRecorderState() == 2 && System.currentTimeMillis() - started < 30_000) {
            shown = model.remainingSeconds.value!!
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        // The timer counted down to about zero, and the recording stopped at 20 seconds.
        assertTrue("timer at $shown", shown <= 2L)
        assertTrue(System.currentTimeMillis() - started in 20_000..23_000)
        awaitTicking("score") { model.scoreBoxText.value == "1/2" }

        // A wrong answer gets one last chance; a second wrong one ends the quiz unscored.
        say(screen, model, "I do not know")
        awaitTicking("last chance") { model.quizStatus().value == ChatStates.USER_ROUND }
        assertEquals("1/2", model.scoreBoxText.value)
        say(screen, model, "a bird")
        val result = { controller.get().supportFragmentManager.findFragmentByTag("book-quiz") as? BookQuizModal }
        awaitTicking("result") { result() != null }
        assertEquals(1, model.score())
        assertTrue(Backend.texts(result()!!.requireView()).toString(),
            screen.getString(com.jallelin.activity.R.string.laura_book_quiz_result, 1, 2) in Backend.texts(result()!!.requireView()))
        // A screen made again on a rotation shows the result once, and closing it ends the quiz.
        Practice.rotate(controller)
        awaitTicking("result again") { controller.get().supportFragmentManager.fragments.count { it is BookQuizModal } == 1 }
        result()!!.dismiss()
        awaitTicking("end") { model.quizStatus().value == ChatStates.ENDED }

        // Closing the screen sends the conversation's log.
        controller.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        val contexts = testing.Backend.field(server.store(), "chatContexts") as Map<String, JsonObject>
        Backend.await("chat log") { contexts[contextId]!!.getAsJsonArray("messageLogs").size() > 0 }
        assertTrue(contexts[contextId]!!.getAsJsonArray("messageLogs").toString().contains("a bird"))
    }
}
