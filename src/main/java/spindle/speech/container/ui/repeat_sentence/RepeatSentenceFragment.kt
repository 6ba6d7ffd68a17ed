/*
 * Runs one repeat-the-sentence page. The shared recorder hands each finished file to
 * RepeatSentenceViewModel.assess, and the resulting assessment drives the report view, the
 * recorder status and the footer's result state. Each assessment is also converted into a
 * SentenceResult and stored in the activity's SpeakResultViewModel, which the activity report
 * lists later. Playback goes through the shared AudioViewModel, and moving on goes through
 * QuestionViewModel with PageViewModel. The footer is attached in onCreateView and detached in
 * onDestroyView.
 */
package spindle.speech.container.ui.repeat_sentence

import android.app.Activity
import android.os.Bundle
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenvezo.android.flow.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import recording.RecordStatus
import spindle.speech.component.footer.SpeechFooter
import spindle.speech.container.databinding.RepeatSentenceBinding
import spindle.speech.container.ui.AudioViewModel
import spindle.speech.container.ui.PageViewModel
import spindle.speech.container.ui.QuestionViewModel
import spindle.speech.container.ui.RecordViewModel
import spindle.speech.container.ui.footer.FooterDelegate
import spindle.speech.container.ui.footer.SpeechFooterListener
import speech.Alternative
import speech.SpeechAnalysis
import speech.SpeechResponse
import speech.SpeechWord

/**
 * Repeat a sentence: the child hears the sentence, records it and sees the assessment of each
 * word; the report of phonemes and syllables opens from the dropdown button.
 */
@AndroidEntryPoint
class RepeatSentenceFragment : Hilt_RepeatSentenceFragment(), SpeechFooterListener {

    private lateinit var binding: RepeatSentenceBinding
    private val footerDelegate = FooterDelegate()
    /**
     * Scoped to this fragment, so each page has its own sentence and assessment; the other view
     * models are shared by every page of the activity.
     */
    private val repeatSentenceViewModel: RepeatSentenceViewModel by viewModels()
    private val audioViewModel: AudioViewModel by activityViewModels()
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val questionViewModel: QuestionViewModel by activityViewModels()
    private val pageViewModel: PageViewModel by activityViewModels()
    private val speakResultViewModel: spindle.speech.container.ui.SpeakResultViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RepeatSentenceBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = repeatSentenceViewModel
            // Attached as soon as the binding exists, before onViewCreated sets the footer's
            // result buttons.
            attachFooter(requireActivity(), it.footer)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts from the footer's reset state, whatever an earlier view of this
        // page left.
        binding.footer.reset()
        // Before an assessment: hear the sentence. After: hear one's own recording, or move on.
        binding.firstButton.setOnClickListener { playSentence() }
        binding.secondButton.setOnClickListener {
            // Does nothing while userAudioUrl is null.
            repeatSentenceViewModel.result.value.userAudioUrl?.let { audioViewModel.playUrl(it) }
        }
        binding.thirdButton.setOnClickListener { questionViewModel.moveOn(pageViewModel) }
        binding.dropdownButton.setOnClickListener { repeatSentenceViewModel.toggleReport() }
        // The footer's result buttons after an assessment: record again, or move on.
        binding.footer.binding.firstButton.setOnClickListener { recordViewModel.setStatus(RecordStatus.READY); binding.footer.reset() }
        binding.footer.binding.secondButton.setOnClickListener { questionViewModel.moveOn(pageViewModel) }

        // Any playback is stopped before the finished recording is sent for scoring.
        recordViewModel.recorded.collectWithLifecycle(viewLifecycleOwner) { file ->
            audioViewModel.stop()
            repeatSentenceViewModel.assess(file)
        }
        // The flow also delivers its initial null: the report is then cleared and nothing else
        // happens.
        repeatSentenceViewModel.assessment.collectWithLifecycle(viewLifecycleOwner) { assessment ->
            binding.reportView.setReport(assessment)
            if (assessment != null) {
                recordViewModel.setStatus(RecordStatus.FINISH)
                // The report row reads the older response format: the scoring answer is converted to it.
                repeatSentenceViewModel.result.value.let {
                    speakResultViewModel.addOrUpdateRepeatSentenceResult(SentenceResult(sidx = it.sentenceId, sentence = it.sentenceValue,
                        referenceAudioUrl = it.getReferenceAudioUrl(), recordedAudioUrl = it.userAudioUrl).apply {
                        // Each word's text is passed twice to SpeechWord, and the reference sound
                        // falls back to the sentence's own reference URL when the assessment
                        // brings none.
                        applyResponse(SpeechResponse(assessment.code, it.userAudioUrl, SpeechAnalysis(assessment.sentence.score,
                            assessment.sentence.words.map { w -> SpeechWord(w.phones, w.syllables, w.text, w.text, w.wordScore) },
                            assessment.sentence.alternatives.map { a -> Alternative(a.original_word, a.alternative_word) }),
                            it.sentenceValue, assessment.feedback, assessment.referenceSoundUrl ?: it.getReferenceAudioUrl()))
                    })
                }
                binding.footer.showResultState()
            }
        }
        // A failed assessment returns the recorder to READY so the child can try again; the report
        // keeps whatever it last showed.
        repeatSentenceViewModel.failed.collectWithLifecycle(viewLifecycleOwner) {
            recordViewModel.setStatus(RecordStatus.READY)
        }
    }

    private fun playSentence() {
        audioViewModel.playUrl(repeatSentenceViewModel.result.value.getReferenceAudioUrl())
    }

    override fun onDestroyView() {
        // Detached here because the footer's collectors run in the activity's scope and would
        // otherwise keep updating a footer view that no longer exists.
        detachFooter()
        super.onDestroyView()
    }

    override fun attachFooter(activity: Activity, footer: SpeechFooter) =
        footerDelegate.attachFooter(activity, footer)

    override fun detachFooter() = footerDelegate.detachFooter()
}
