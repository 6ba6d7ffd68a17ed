/*
 * Lists the activity's results in two RecyclerViews: answered questions from SpeakResultViewModel
 * in the first and repeated sentences in the second. Both lists are read once in onViewCreated and
 * the adapters are never notified, so results added later appear only when the view is built
 * again. Rows play audio through the shared AudioViewModel, which is stopped when the view goes
 * away. Each sentence row has its own report view, collapsed on every bind and opened by that
 * row's dropdown button.
 */
package spindle.speech.container.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import result.ResultData
import spindle.speech.container.databinding.ReportAnswerItemBinding
import spindle.speech.container.databinding.ReportSentenceItemBinding
import spindle.speech.container.databinding.SpeakResultBinding
import spindle.speech.container.ui.AudioViewModel
import spindle.speech.container.ui.SpeakResultViewModel
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult

/**
 * The report of the activity: every answered question with the child's recording, and every
 * repeated sentence with its assessment, reference reading and recording.
 */
@AndroidEntryPoint
class ActivityReportFragment : ActivityReportFragmentBase() {

    private lateinit var binding: SpeakResultBinding
    private val speakResultViewModel: SpeakResultViewModel by activityViewModels()
    private val audioViewModel: AudioViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpeakResultBinding.inflateWithParent(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once: the adapters keep these lists for the life of the view.
        val answers = speakResultViewModel.getAnswerQuestionResults()
        val sentences = speakResultViewModel.getRepeatSentenceResults()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LastItemSpacingDecoration())
            adapter = AnswerAdapter(answers)
        }
        binding.recyclerViewSecondary.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LastItemSpacingDecoration())
            adapter = SentenceAdapter(sentences)
        }
        // The dividers frame the answers only when there are some.
        val answersVisibility = if (speakResultViewModel.isAnswerQuestionResultsEmpty()) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = answersVisibility
        binding.topDivider.visibility = answersVisibility
        binding.bottomDivider.visibility = if (sentences.isEmpty()) View.GONE else answersVisibility
    }

    override fun onDestroyView() {
        // Stops a recording or reading still playing when the report leaves the screen.
        audioViewModel.stop()
        super.onDestroyView()
    }

    /**
     * Null or empty URLs are ignored, so a row with no recording or reference has a silent button.
     */
    private fun play(url: String?) {
        if (!url.isNullOrEmpty()) audioViewModel.playUrl(url)
    }

    private inner class AnswerAdapter(private val items: List<ResultData>) :
        RecyclerView.Adapter<AnswerAdapter.Holder>() {

        inner class Holder(val binding: ReportAnswerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ReportAnswerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            /**
             * A new ReportViewModel per bind, and executePendingBindings applies it at once so a
             * recycled row does not briefly show its previous item.
             */
            holder.binding.viewModel = ReportViewModel(item)
            /**
             * Plays the answer's kept recording file from its absolute path.
             */
            holder.binding.speakButton.setOnClickListener { play(item.file.absolutePath) }
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = items.size
    }

    private inner class SentenceAdapter(private val items: List<SentenceResult>) :
        RecyclerView.Adapter<SentenceAdapter.Holder>() {

        inner class Holder(val binding: ReportSentenceItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ReportSentenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val row = holder.binding
            // A sentence not yet assessed is shown plain rather than marked all wrong.
            if (item.words.isNullOrEmpty()) row.assessmentView.setSentence(item.sentence)
            else row.assessmentView.setAnalysisResult(item)
            /**
             * The report is filled on every bind but starts hidden, so a recycled row never shows
             * another sentence's open report.
             */
            row.reportView.setResult(item)
            row.reportView.visibility = View.GONE
            row.firstButton.setOnClickListener { play(item.referenceAudioUrl) }
            row.secondButton.setOnClickListener { play(item.recordedAudioUrl) }
            /**
             * Toggles only this row; the open state is lost when the row is bound again.
             */
            row.dropdownButton.setOnClickListener {
                row.reportView.visibility =
                    if (row.reportView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        override fun getItemCount() = items.size
    }
}
