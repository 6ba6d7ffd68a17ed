/*
 * Runs one answer-a-question page. Tapping the image plays the question audio, and each recording
 * the shared RecordViewModel finishes goes to AnswerQuestionViewModel for grading. That view model
 * answers through four flows. No grade and failure put the record button back to READY, a grade
 * opens a GradeFeedbackDialog, and a result sets the button to FINISH and has PageViewModel show
 * the answer page. The footer is attached through FooterDelegate when the view is created and
 * detached in onDestroyView.
 */
package spindle.speech.container.ui.answer_question

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenvezo.android.flow.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import recording.RecordStatus
import spindle.speech.component.footer.SpeechFooter
import spindle.speech.container.databinding.AnswerQuestionBinding
import spindle.speech.container.ui.AudioViewModel
import spindle.speech.container.ui.GradeFeedbackDialog
import spindle.speech.container.ui.PageViewModel
import spindle.speech.container.ui.QuestionViewModel
import spindle.speech.container.ui.RecordViewModel
import spindle.speech.container.ui.footer.FooterDelegate
import spindle.speech.container.ui.footer.SpeechFooterListener

/**
 * Answer a question: plays the question, records the answer and grades it; a graded answer opens
 * its result page, the skip button (after the last try) moves on.
 */
@AndroidEntryPoint
class AnswerQuestionFragment : Hilt_AnswerQuestionFragment(), SpeechFooterListener {

    private lateinit var binding: AnswerQuestionBinding
    private val footerDelegate = FooterDelegate()
    /**
     * Scoped to this fragment, so each new page gets a fresh AnswerQuestionViewModel; the four
     * below are shared with the activity and its other pages.
     */
    private val answerQuestionViewModel: AnswerQuestionViewModel by viewModels()
    private val audioViewModel: AudioViewModel by activityViewModels()
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val questionViewModel: QuestionViewModel by activityViewModels()
    private val pageViewModel: PageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnswerQuestionBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = answerQuestionViewModel
            // The footer is attached while the view is built, so it is in place before
            // onViewCreated resets it.
            attachFooter(requireActivity(), it.footer)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener {
            audioViewModel.playUrl(answerQuestionViewModel.answerQuestion.questionAudioUrl)
        }
        binding.actionButton.setOnClickListener { questionViewModel.moveOn(pageViewModel) }
        // Shows only the record button in the READY state, whatever state the footer had before.
        binding.footer.reset()

        // Collected with the view's lifecycle, so files reach this page only while its view
        // exists; any playing audio is stopped before grading starts.
        recordViewModel.recorded.collectWithLifecycle(viewLifecycleOwner) { file ->
            audioViewModel.stop()
            answerQuestionViewModel.answer(file)
        }
        answerQuestionViewModel.noGradeEvents.collectWithLifecycle(viewLifecycleOwner) {
            recordViewModel.setStatus(RecordStatus.READY)
        }
        answerQuestionViewModel.failed.collectWithLifecycle(viewLifecycleOwner) {
            recordViewModel.setStatus(RecordStatus.READY)
        }
        answerQuestionViewModel.gradeEvents.collectWithLifecycle(viewLifecycleOwner) { grade ->
            GradeFeedbackDialog(requireActivity(), grade, true).show()
        }
        // Each event is a question and result pair; FINISH is set before the page switch replaces
        // this fragment.
        answerQuestionViewModel.resultEvents.collectWithLifecycle(viewLifecycleOwner) { (question, result) ->
            recordViewModel.setStatus(RecordStatus.FINISH)
            pageViewModel.showAnswer(question, result)
        }
    }

    /**
     * The footer is detached before the view is torn down.
     */
    override fun onDestroyView() {
        detachFooter()
        super.onDestroyView()
    }

    override fun attachFooter(activity: Activity, footer: SpeechFooter) =
        footerDelegate.attachFooter(activity, footer)

    override fun detachFooter() = footerDelegate.detachFooter()
}
