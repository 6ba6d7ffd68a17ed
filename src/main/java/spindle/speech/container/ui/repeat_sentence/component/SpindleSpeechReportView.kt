package spindle.speech.container.ui.repeat_sentence.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import spindle.speech.container.R
import spindle.speech.container.databinding.SpeechLayoutBinding
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult
import speech.PhonemeResult
import speech.SpeechResponse2
import speech.SyllableResult
import java.util.Locale

/**
 * The per-word report of an assessed sentence (spindle_speech_report): the sentence score as the
 * title, and for each word its phonemes or, with the second segment chosen, its syllables, each
 * with its score and the colour of its grade.
 */
class SpindleSpeechReportView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = SpeechLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /** The sentence score, null when nothing is assessed. */
    private var score: Float? = null
    /** Each word's phonemes and syllables. */
    private var words: List<Pair<List<PhonemeResult>, List<SyllableResult>>> = emptyList()
    private var showSyllables = false

    init {
        orientation = VERTICAL
        // The segments come without ids from the layout; the group reports the checked one by id.
        if (binding.firstControl.id == View.NO_ID) binding.firstControl.id = View.generateViewId()
        if (binding.secondControl.id == View.NO_ID) binding.secondControl.id = View.generateViewId()
        binding.segmentedGroup.setOnCheckedChangedListener { id ->
            showSyllables = id == binding.secondControl.id
            render()
        }
    }

    /** Shows the assessment; null clears the report. */
    fun setReport(report: SpeechResponse2?) {
        score = report?.sentence?.score
        words = report?.sentence?.words.orEmpty().map { it.phones to it.syllables }
        render()
    }

    /** Shows a kept sentence result (the activity report's rows). */
    fun setResult(result: SentenceResult) {
        val resultWords = result.words
        score = if (resultWords.isNullOrEmpty()) null else result.sentenceScore
        words = resultWords.orEmpty().map { it.phonemes to it.syllables }
        render()
    }

    private fun render() {
        val chart = binding.chartContainer
        chart.removeAllViews()
        binding.titleView.text = score?.let { String.format(Locale.US, "%d%%", it.toInt()) }
        val inflater = LayoutInflater.from(context)
        for ((phonemes, syllables) in words) {
            if (showSyllables) {
                for (syllable in syllables) {
                    val box = inflater.inflate(R.layout.speech_syllable_box, chart, false)
                    bindBox(box.requireViewById<TextView>(R.id.syllable_label), box.requireViewById<TextView>(R.id.syllable_score),
                        syllable.label, syllable.grade, syllable.score)
                    chart.addView(box)
                }
            } else {
                for (phoneme in phonemes) {
                    val box = inflater.inflate(R.layout.speech_phoneme_box, chart, false)
                    bindBox(box.requireViewById<TextView>(R.id.phoneme_label), box.requireViewById<TextView>(R.id.phoneme_score),
                        phoneme.label, phoneme.grade, phoneme.score)
                    chart.addView(box)
                }
            }
        }
    }

    private fun bindBox(labelView: TextView, scoreView: TextView, label: String, grade: Int, score: Float) {
        labelView.text = label
        labelView.setBackgroundResource(AssessmentStyles.getBackgroundRes(grade))
        scoreView.text = String.format(Locale.US, "%d%%", score.toInt())
    }
}
