/*
 * Runs one say-the-word page: it shows the word's images and hint, hands each finished recording
 * to SayWordViewModel.answer and reacts to its checked and failed events. A check shows the
 * feedback dialog and plays the feedback sounds; a right answer finishes the recorder, stores the
 * recording on the current SayWordQuestion and moves on, while a wrong one sets the recorder back
 * to READY. The footer is attached in onCreateView and detached in onDestroyView.
 */
package spindle.speech.container.ui.say_word

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.question.SayWordQuestion
import com.fenvezo.android.flow.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import recording.RecordStatus
import spindle.speech.component.footer.SpeechFooter
import spindle.speech.container.AppResources
import spindle.speech.container.databinding.SayWordBinding
import spindle.speech.container.ui.AudioViewModel
import spindle.speech.container.ui.CheckFeedbackDialog
import spindle.speech.container.ui.PageViewModel
import spindle.speech.container.ui.QuestionViewModel
import spindle.speech.container.ui.RecordViewModel
import spindle.speech.container.ui.footer.FooterDelegate
import spindle.speech.container.ui.footer.SpeechFooterListener

/**
 * Say a word: shows the word's pictures, records the child saying it and checks it; a right
 * answer (or the skip button after the last try) moves on to the next question.
 */
@AndroidEntryPoint
class SayWordFragment : SayWordFragmentBase(), SpeechFooterListener {

    private lateinit var binding: SayWordBinding
    /**
     * One delegate per fragment, so its detach cancels only this page's footer collectors.
     */
    private val footerDelegate = FooterDelegate()
    private val sayWordViewModel: SayWordViewModel by viewModels()
    private val audioViewModel: AudioViewModel by activityViewModels()
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val questionViewModel: QuestionViewModel by activityViewModels()
    private val pageViewModel: PageViewModel by activityViewModels()
    private val imageAdapter = WordImageAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SayWordBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = sayWordViewModel
            it.wordList.adapter = imageAdapter
            attachFooter(requireActivity(), it.footer)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here for the images and hint; the sound button reads the word again on each
        // click.
        val word = sayWordViewModel.word.value
        imageAdapter.updateQuestions(word.imageUrls, word.questionType)
        binding.hintTitle.text = word.targetWord
        binding.icon.setOnClickListener { audioViewModel.playUrl(sayWordViewModel.word.value.wordAudioUrl) }
        // Moves on without any check of a recording.
        binding.actionButton.setOnClickListener { questionViewModel.moveOn(pageViewModel) }
        binding.footer.reset()

        // Any playback is stopped before the recording is sent to be checked.
        recordViewModel.recorded.collectWithLifecycle(viewLifecycleOwner) { file ->
            audioViewModel.stop()
            sayWordViewModel.answer(file)
        }
        sayWordViewModel.checked.collectWithLifecycle(viewLifecycleOwner) { correct ->
            onChecked(correct)
        }
        // A recording that could not be checked returns the recorder to READY, with no dialog and
        // no sound.
        sayWordViewModel.failed.collectWithLifecycle(viewLifecycleOwner) {
            recordViewModel.setStatus(RecordStatus.READY)
        }
    }

    private fun onChecked(correct: Boolean) {
        val word = sayWordViewModel.word.value
        // The dialog shows for right and wrong answers alike, before the sounds start.
        CheckFeedbackDialog(requireActivity(), correct).show()
        // The placeholder slot has no sound of its own here; playList skips the nulls.
        audioViewModel.playList(word.buildOptions(correct).map { if (it == AppResources.Kind.PLACEHOLDER) null else it })
        if (correct) {
            recordViewModel.setStatus(RecordStatus.FINISH)
            (questionViewModel.currentQuestion as? SayWordQuestion)?.recordUrl = word.recordUrl
            questionViewModel.moveOn(pageViewModel)
        } else {
            // A wrong answer lets the child record again straight away.
            recordViewModel.setStatus(RecordStatus.READY)
        }
    }

    override fun onDestroyView() {
        // Detached before the view goes, because the footer's collectors run in the activity's
        // scope.
        detachFooter()
        super.onDestroyView()
    }

    override fun attachFooter(activity: Activity, footer: SpeechFooter) =
        footerDelegate.attachFooter(activity, footer)

    override fun detachFooter() = footerDelegate.detachFooter()
}
