package com.jallelin.activity.review_quiz

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import chat.ActionMessage
import chat.ChatTextMessage
import com.jallelin.activity.Practice
import com.jallelin.activity.Practice.awaitTicking
import com.jallelin.activity.Practice.record
import com.jallelin.activity.Practice.recordedFile
import com.jallelin.activity.review_quiz.modal.ReviewQuizModal
import com.jallelin.annotation.ChatStates
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import server.BackendServer
import testing.Backend

/**
 * The review quiz the coursebook stage chooser opens (MDLStageChooseActivity.openAiPractice, type
 * REVIEW_QUIZ): the review card, then the book's word and comprehension quizzes answered by voice
 * and evaluated by the server's stand-in. The microphone is spoken into by writing the words into
 * the recorder's file.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewQuizActivityTest {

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

    /** The Intent MDLStageChooseActivity.openAiPractice builds for a review quiz. */
    private fun open() = Practice.open(ReviewQuizActivity::class.java, "review-quiz", "REVIEW_QUIZ")

    /** Opens the quiz and taps the review card's start button. */
    private fun start(): Pair<ActivityController<ReviewQuizActivity>, ReviewQuizViewModel> {
        val controller = open()
        val card = { controller.get().supportFragmentManager.findFragmentByTag("review-quiz-modal") as? ReviewQuizModal }
        awaitTicking("review card") { card()?.view != null }
        // A screen made again on a rotation shows the review card once.
        Practice.rotate(controller)
        val screen = controller.get()
        awaitTicking("review card again") { screen.supportFragmentManager.fragments.count { it is ReviewQuizModal } == 1 }
        androidx.databinding.DataBindingUtil.getBinding<com.jallelin.activity.databinding.QuizReviewBinding>(card()!!.requireView())!!.quizReviewStart.performClick()
        val model = ViewModelProvider(screen)[ReviewQuizViewModel::class.java]
        awaitTicking("first quiz") { model.getChatState().value == ChatStates.USER_ROUND }
        return controller to model
    }

    private fun answers(model: ReviewQuizViewModel) =
        model.getChatItems().filterIsInstance<ChatTextMessage>().count { it.speaker == 2 }

    @Test
    fun wordsSaidRightScoreAndTheQuizEnds() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (controller, model) = start()
        val screen = controller.get()
        var words = 0
        while (model.getChatState().value != ChatStates.ENDED) {
            val asked = model.getChatItems().filterIsInstance<ChatTextMessage>().last { it.speaker == 1 }.message
            // Word quizzes are answered with their word; comprehension quizzes are answered wrong.
            val answer = if (asked.startsWith("Say the word: ")) asked.removePrefix("Say the word: ").substringBefore("\n").also { words++ }
                else "I do not know"
            val said = answers(model)
            record(screen.window.decorView)!!.performClick()
            recordedFile(model).writeText(answer)
            record(screen.window.decorView)!!.performClick()
            awaitTicking("answer") { answers(model) == said + 1 }
            awaitTicking("next quiz") { model.getChatState().value == ChatStates.USER_ROUND || model.getChatState().value == ChatStates.ENDED }
        }
        assertTrue(words > 0)
        assertEquals(words, model.getCorrectAnswerCount().value)
        // A missed comprehension quiz shows its key, and an opened key stays open on a rotation.
        val key = model.getMessages().value!!.indexOfFirst { it is ActionMessage }
        assertTrue(key >= 0)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.chat_timeline)!!
        list.scrollToPosition(key)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        list.findViewHolderForAdapterPosition(key)!!.itemView.findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A screen made again on a rotation is handed the same messages: they keep one end marker.
        Practice.rotate(controller)
        assertEquals(1, model.getMessages().value!!.count { it is chat.EndOfReviewMessage })
        val modal = controller.get().supportFragmentManager.findFragmentByTag("review-quiz-comprehension-modal")
        val shown = (modal as androidx.fragment.app.DialogFragment).dialog!!.findViewById<android.widget.TextView>(android.R.id.message)!!
        assertEquals((model.getMessages().value!![key] as ActionMessage).getText(), shown.text.toString())
        // At the end the record button closes the screen.
        record(controller.get().window.decorView)!!.performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aRefusedMicrophoneClosesTheQuiz() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = start().first.get()
        record(screen.window.decorView)!!.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions.single())
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.first_button)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
