package spindle.speech.container.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.question.BaseSentence
import app.question.RepeatSentenceData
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
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragment
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceViewModel
import testing.Backend
import java.io.File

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

    private val sentence = RepeatSentenceData(3, "The cat sat on the mat", "http://127.0.0.1:8089/s.mp3")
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
        val screen = open(sentence)
        assertTrue(page(screen) is RepeatSentenceFragment)
        say(screen, "the cat sat")
        val model = ViewModelProvider(page(screen))[RepeatSentenceViewModel::class.java]
        Backend.await("assessment") { model.assessment.value != null }
        assertEquals(RecordStatus.FINISH, recorder(screen).status.value)
        assertTrue(model.ready.value)
        assertTrue(!model.result.value.userAudioUrl.isNullOrEmpty())
    }
}
