package spindle.speech.container.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.question.AnswerQuestion
import app.question.BaseSentence
import app.question.RepeatSentenceData
import app.question.SayWordQuestion
import com.fenvalio.AppNavigator
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import recording.RecordStatus
import server.BackendServer
import spindle.speech.component.button.record.RecordButton
import spindle.speech.component.hint.HintTitle
import spindle.speech.container.ui.answer_question.AnswerQuestionResultFragment
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragment
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel
import testing.Backend
import java.io.File
import java.time.Duration

/**
 * The speaking activity a book part opens (AppNavigator.launchSpeakUp): each page records the
 * child through its record button and is checked by the backend replacement's transcription and
 * scoring stand-ins. Robolectric's MediaRecorder writes no file, so the test speaks by writing the
 * words into the file the recorder was given, as a real recording would fill it.
 */
@RunWith(RobolectricTestRunner::class)
class SpindleSpeechActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private val sentence = RepeatSentenceData(2, "The wind takes it over the hill.", "http://127.0.0.1:8089/s.mp3")
    private fun open(vararg questions: BaseSentence): SpindleSpeechActivity {
        val login = Backend.signIn()
        shadowOf(login).nextStartedActivity // the bookshelf
        AppNavigator.launchSpeakUp(login, "b0001", "c1", arrayListOf(*questions), "cover.png", false)
        val intent: Intent = shadowOf(login).nextStartedActivity
        // The record button grows and shrinks without end; Robolectric would otherwise play its
        // frames forever on each idle, so frames run only when the clock is moved.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(SpindleSpeechActivity::class.java, intent).setup().get()
    }

    private fun recordButton(view: View): RecordButton? = view as? RecordButton
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recordButton(g.getChildAt(it)) } }

    private fun recorder(screen: SpindleSpeechActivity) = ViewModelProvider(screen)[RecordViewModel::class.java]

    private fun page(screen: SpindleSpeechActivity) = screen.supportFragmentManager.fragments.last()

    /** Taps record, says [words] into the recorder's file, taps again to stop. */
    private fun say(screen: SpindleSpeechActivity, words: String) {
        val button = recordButton(page(screen).requireView())!!
        button.performClick()
        assertEquals(RecordStatus.RECORDING, recorder(screen).status.value)
        // The file the recorder was told to write (RecordViewModel.file).
        val file = RecordViewModel::class.java.getDeclaredField("file").apply { isAccessible = true }
            .get(recorder(screen)) as File
        file.writeText(words)
        button.performClick()
    }

    @Test
    fun aRepeatedSentenceIsAssessedWordByWord() {
        val screen = open(sentence, word)
        assertTrue(page(screen) is RepeatSentenceFragment)
        say(screen, "the wind takes")
        val model = ViewModelProvider(page(screen))[RepeatSentenceViewModel::class.java]
        Backend.await("assessment") { model.assessment.value != null }
        assertEquals(RecordStatus.FINISH, recorder(screen).status.value)
        assertTrue(model.ready.value)
        // Out of the ready state the record button's grow-and-shrink loop ends within its cycle.
        val pulse = recordButton(page(screen).requireView())!!.binding.imageView
        val frame = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); pulse.layoutParams.width }
        repeat(150) { frame() }
        val widths = List(10) { frame() }
        assertEquals(widths.toString(), 1, widths.toSet().size)
        assertTrue(!model.result.value.userAudioUrl.isNullOrEmpty())
        // The footer's result buttons: retry records again, next moves on.
        val footer = androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.RepeatSentenceBinding>(page(screen).requireView())!!.footer.binding
        assertEquals(View.VISIBLE, footer.secondButton.visibility)
        footer.firstButton.performClick()
        assertEquals(View.VISIBLE, footer.recordButton.visibility)
        assertEquals(RecordStatus.READY, recorder(screen).status.value)
        say(screen, "the wind takes it over the hill")
        Backend.await("second assessment") { footer.secondButton.visibility == View.VISIBLE }
        footer.secondButton.performClick()
        awaitPage("next page") { page(screen) is spindle.speech.container.ui.say_word.SayWordFragment }
        assertEquals(1, ViewModelProvider(screen)[QuestionViewModel::class.java].questionIndex.value)
    }

    /**
     * Waits with the clock moving: with frames paused, a drawn view's traversal barrier holds the
     * main queue's plain messages (a fragment transaction's commit among them) until a frame runs.
     */
    private fun awaitPage(what: String, done: () -> Boolean) = Backend.await(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun hintTitle(view: View): HintTitle? = view as? HintTitle
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hintTitle(g.getChildAt(it)) } }

    private val word = SayWordQuestion("1", 1, "apple", "apple", null, "http://127.0.0.1:8089/w.mp3",
        null, listOf("http://127.0.0.1:8089/apple.png"), listOf("apple"))
    private val answer = AnswerQuestion("2", 4, listOf("a red apple"), "What do you eat?", "I eat an apple",
        recommendedAnswerAudioUrl = "http://127.0.0.1:8089/a.mp3", questionAudioUrl = "http://127.0.0.1:8089/q.mp3")

    @Test
    fun aWordSaidRightMovesOnToTheNextPage() {
        val screen = open(word, sentence)
        // The server has no picture for the word: the page shows its placeholder, rounded.
        val pictures = androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.SayWordBinding>(page(screen).requireView())!!.wordList
        awaitPage("placeholder") { (pictures.getChildAt(0) as? android.widget.ImageView)?.drawable is androidx.core.graphics.drawable.RoundedBitmapDrawable }
        say(screen, "an apple")
        awaitPage("next page") { page(screen) is RepeatSentenceFragment }
        assertEquals(1, ViewModelProvider(screen)[QuestionViewModel::class.java].questionIndex.value)
        assertEquals(RecordStatus.FINISH, recorder(screen).status.value)
    }

    @Test
    fun anAnsweredQuestionIsGradedAndShowsItsResult() {
        val screen = open(answer, sentence)
        // The answer's guide is a hint given after a try that earned no grade.
        val hint = hintTitle(page(screen).requireView())!!
        assertEquals(View.GONE, hint.visibility)
        say(screen, "I do not know")
        awaitPage("hint") { hint.visibility == View.VISIBLE }
        assertEquals(RecordStatus.READY, recorder(screen).status.value)
        say(screen, "I eat an apple")
        awaitPage("result page") { page(screen) is AnswerQuestionResultFragment }
        val shown = page(screen).requireArguments().getParcelable<AnswerQuestion>("question")!!
        assertEquals(4, shown.grade)
    }

    @Test
    fun theReportFollowsTheLastPageWithEveryAnswer() {
        val screen = open(answer, sentence)
        say(screen, "I eat an apple")
        awaitPage("result page") { page(screen) is AnswerQuestionResultFragment }
        // The result's footer moves on to the next page.
        androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.AnswerQuestionResultBinding>(page(screen).requireView())!!
            .footer.binding.secondButton.performClick()
        awaitPage("sentence page") { page(screen) is RepeatSentenceFragment }
        say(screen, "the wind takes it over the")
        val sentencePage = page(screen)
        awaitPage("assessment") { ViewModelProvider(sentencePage)[RepeatSentenceViewModel::class.java].assessment.value != null }
        // The last page's "next" ends the pages with the report.
        androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.RepeatSentenceBinding>(sentencePage.requireView())!!
            .thirdButton.performClick()
        awaitPage("report") { page(screen) is spindle.speech.container.ui.report.ActivityReportFragment }
        assertTrue(!screen.isFinishing)
        val report = androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.SpeakResultBinding>(page(screen).requireView())!!
        assertEquals(1, report.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, report.recyclerView.visibility)
        assertEquals(1, report.recyclerViewSecondary.adapter!!.itemCount)
        val said = ViewModelProvider(screen)[SpeakResultViewModel::class.java].getRepeatSentenceResults().single()
        assertTrue(!said.recordedAudioUrl.isNullOrEmpty())
        assertEquals(86, said.sentenceScore.toInt()) // six of its seven words said
        // The sentence row marks each word by its assessment: the words said green, "hill" (not said) red.
        @Suppress("UNCHECKED_CAST")
        val rows = report.recyclerViewSecondary.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        val holder = rows.createViewHolder(report.recyclerViewSecondary, 0).also { rows.bindViewHolder(it, 0) }
        val row = androidx.databinding.DataBindingUtil.getBinding<spindle.speech.container.databinding.ReportSentenceItemBinding>(holder.itemView)!!
        // Its play buttons carry their words.
        assertEquals("Listen", row.firstButton.binding.textView.text.toString())
        assertEquals("My voice", row.secondButton.binding.textView.text.toString())
        val text = row.assessmentView.text as android.text.Spanned
        fun colour(word: String) = text.getSpans(text.indexOf(word), text.indexOf(word) + word.length,
            android.text.style.ForegroundColorSpan::class.java).single().foregroundColor
        assertEquals(0xff3d7500.toInt(), colour("wind"))
        assertEquals(0xffff4141.toInt(), colour("hill"))
    }
}
