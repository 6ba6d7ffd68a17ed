/*
 * Hosts the speaking pages in one fragment container, under a header with step dots and a title.
 * Each question QuestionViewModel emits first stops playback and then goes to PageViewModel.
 * PageViewModel is given this activity as its PageNavigator, except that the navigator's finish
 * opens the report page instead of closing the activity. startQuestion picks the page from the
 * question's class, and startAnswer opens the answer result page; both pass bid, contentId and the
 * question as fragment arguments.
 */
package spindle.speech.container.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.question.AnswerQuestion
import app.question.BaseSentence
import app.question.RepeatSentenceData
import app.question.SayWordQuestion
import com.fenvezo.android.flow.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import result.ResultData
import spindle.speech.container.databinding.HeaderFragmentBinding
import spindle.speech.container.ui.answer_question.AnswerQuestionFragment
import spindle.speech.container.ui.answer_question.AnswerQuestionResultFragment
import spindle.speech.container.ui.repeat_sentence.RepeatSentenceFragment
import spindle.speech.container.ui.report.ActivityReportFragment
import spindle.speech.container.ui.say_word.SayWordFragment

/**
 * The speaking activity: steps through the questions it was given ("questions"), one page each,
 * with the header's title and step dots, and ends after the last one.
 */
@AndroidEntryPoint
class SpindleSpeechActivity : Hilt_SpindleSpeechActivity(), PageNavigator {

    private lateinit var binding: HeaderFragmentBinding
    /**
     * Scoped to the activity, so pages that use activityViewModels get these same instances.
     */
    private val questionViewModel: QuestionViewModel by viewModels()
    private val pageViewModel: PageViewModel by viewModels()
    private val audioViewModel: AudioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The navigator's end (PageViewModel.completePage) is the report page; the activity's own finish closes it.
        pageViewModel.setPageNavigator(object : PageNavigator by this {
            // Only finish is replaced; the other three calls are delegated straight to this
            // activity.
            override fun finish() = showPage(ActivityReportFragment())
        })

        val questions = questionViewModel.getQuestions()
        // Builds one dot per question and passes the current index and the completed flag.
        binding.header.setIndicators(questions.size, questionViewModel.questionIndex.value, questionViewModel.isCompleted)
        // Passes a count of answered questions, not their positions.
        binding.header.markAlreadyActive(questions.count { it.isAnswered() })
        binding.header.setOnCloseListener { finish() }
        // A tapped step only sets the question index on QuestionViewModel.
        binding.header.setOnStepSelectListener { questionViewModel.setQuestion(it) }

        questionViewModel.question.collectWithLifecycle(this) { question ->
            audioViewModel.stop()
            pageViewModel.showQuestion(question)
        }
        questionViewModel.questionIndex.collectWithLifecycle(this) { binding.header.setStepIndex(it) }
        pageViewModel.activityTitle.collectWithLifecycle(this) { binding.header.setTitle(it) }
        // The view model's first question is emitted before anything collects; the restored
        // activity keeps the page it had.
        if (savedInstanceState == null) {
            pageViewModel.showQuestion(questionViewModel.currentQuestion)
        }
    }

    /**
     * replace without addToBackStack, so Back leaves the activity instead of returning to the
     * previous page.
     */
    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    override fun startQuestion(bid: String, contentId: String, question: BaseSentence) {
        val args = bundleOf("bid" to bid, "contentId" to contentId, "question" to question)
        // Any question type other than these three throws IllegalArgumentException with its class
        // name.
        val page: Fragment = when (question) {
            is SayWordQuestion -> SayWordFragment()
            is AnswerQuestion -> AnswerQuestionFragment()
            is RepeatSentenceData -> RepeatSentenceFragment()
            else -> throw IllegalArgumentException("no page for ${question.javaClass.simpleName}")
        }
        showPage(page.apply { arguments = args })
    }

    override fun startAnswer(bid: String, contentId: String, question: BaseSentence, answer: ResultData) {
        val args = bundleOf("bid" to bid, "contentId" to contentId, "question" to question, "answer" to answer)
        showPage(AnswerQuestionResultFragment().apply { arguments = args })
    }

    // No separate card page: the question itself is shown.
    override fun startCard(question: BaseSentence) = pageViewModel.showQuestion(question)

    /**
     * Stops playback before closing; the header's close button arrives here, but the navigator's
     * finish does not.
     */
    override fun finish() {
        audioViewModel.stop()
        super.finish()
    }
}
