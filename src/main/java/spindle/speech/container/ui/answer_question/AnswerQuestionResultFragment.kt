/*
 * Shows the result of one answer-question attempt and lets the user replay audio. The layout is
 * bound to the fragment-scoped result view model. Each emitted result is pushed into the
 * activity-shared speak result view model and sets the color and text of the result message.
 * Playback goes through the activity-shared audio view model. The footer is attached in
 * onCreateView, then reset and switched to its result state in onViewCreated, where its buttons
 * either show the question again or advance through the question and page view models.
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
import kotlinx.coroutines.flow.asStateFlow
import spindle.speech.component.footer.SpeechFooter
import spindle.speech.container.databinding.AnswerQuestionResultBinding
import spindle.speech.container.ui.AudioViewModel
import spindle.speech.container.ui.footer.FooterDelegate
import spindle.speech.container.ui.footer.SpeechFooterListener
import spindle.speech.container.ui.repeat_sentence.component.AssessmentStyles

@AndroidEntryPoint
class AnswerQuestionResultFragment : Hilt_AnswerQuestionResultFragment(),
    SpeechFooterListener {
    private lateinit var binding: AnswerQuestionResultBinding
    private val footerDelegate = FooterDelegate()
    /**
     * Scoped to this fragment, while the view models below are activity-scoped and shared with
     * other fragments of the same activity.
     */
    private val answerQuestionResultViewModel: AnswerQuestionResultViewModel by viewModels()
    private val audioViewModel: AudioViewModel by activityViewModels()
    private val speakResultViewModel: spindle.speech.container.ui.SpeakResultViewModel by activityViewModels()
    private val questionViewModel: spindle.speech.container.ui.QuestionViewModel by activityViewModels()
    private val pageViewModel: spindle.speech.container.ui.PageViewModel by activityViewModels()

    private fun playAudio(view: View) {
        // Reads the current question value synchronously at click time, so playback uses whatever
        // the flow holds at that moment.
        val data = answerQuestionResultViewModel.questionFlow.value
        audioViewModel.playUrl(data.recommendedAudioUrl)
    }

    private fun playAudioAgain(view: View) {
        val data = answerQuestionResultViewModel.questionFlow.value
        audioViewModel.playUrl(data.recommendedAudioUrl)
    }

    private fun playRecordedFile(view: View) {
        val data = answerQuestionResultViewModel.resultFlow.value
        // The recorded answer is a local file, passed by absolute path to the same playUrl used
        // for the recommended audio.
        audioViewModel.playUrl(data.file.absolutePath)
    }

    private fun subscribeObservables() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed. The
        // lambda uses binding, so this must run only after onCreateView has set it.
        answerQuestionResultViewModel.resultFlow.asStateFlow().collectWithLifecycle(viewLifecycleOwner) { data ->
            val context = requireActivity()
            speakResultViewModel.addOrUpdateAnswerQuestionResult(data)
            // The same levelNumber picks both the color and the text resource, so the label and
            // its color always match.
            binding.resultMessage.setTextColor(context.getColor(AssessmentStyles.getLabelColorRes(data.levelNumber)))
            binding.resultMessage.text = requireContext().getString(AssessmentStyles.getTextStyleRes(data.levelNumber))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AnswerQuestionResultBinding.inflate(inflater, container, false).also {
            // Lets data-binding expressions that read viewModel refresh while the view is alive.
            it.lifecycleOwner = viewLifecycleOwner

            it.viewModel = answerQuestionResultViewModel

            attachFooter(requireActivity(), it.footer)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here rather than in onCreateView because the collector depends on
        // viewLifecycleOwner and the inflated binding.
        subscribeObservables()

        binding.primaryButton.setOnClickListener { playAudio(it) }
        binding.secondaryButton.setOnClickListener { playAudioAgain(it) }
        binding.optionButton.setOnClickListener { playRecordedFile(it) }

        // Clears any earlier footer state before the result state is applied.
        binding.footer.reset()
        binding.footer.showResultState()
        // The result's two footer buttons: answer again, or move on (the report after the last page).
        binding.footer.binding.firstButton.setOnClickListener { pageViewModel.showQuestion(answerQuestionResultViewModel.questionFlow.value) }
        binding.footer.binding.secondButton.setOnClickListener { questionViewModel.moveOn(pageViewModel) }
    }

    override fun attachFooter(context: Activity, footer: SpeechFooter) =
        footerDelegate.attachFooter(context, footer)

    override fun detachFooter() = footerDelegate.detachFooter()
}
