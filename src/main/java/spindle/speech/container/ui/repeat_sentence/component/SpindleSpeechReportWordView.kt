/*
 * Row view that shows one SpeechWord and a flow of per-phoneme or per-syllable result chips. Each
 * bind call looks up the word_text and phonemes children, sets the word label, then inflates one
 * item layout per result into that flow. Both phoneme and syllable chips go into the same phonemes
 * container, and each chip's background comes from AssessmentStyles by grade.
 */
package spindle.speech.container.ui.repeat_sentence.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvezo.widget.inflate
import com.taldaro.view.FlowLayout
import spindle.speech.container.R
import speech.PhonemeResult
import speech.SpeechWord
import speech.SyllableResult
import java.util.Locale

class SpindleSpeechReportWordView
constructor(context : Context, attrs : AttributeSet)
    : LinearLayout(context, attrs)
{
    // Each chip shows the label, a background chosen by grade and the score as a whole percentage.
    private fun addPhonemeViews(parent : ViewGroup, phonemeResults : List<PhonemeResult>) {
        for (phoneme in phonemeResults) {
            val itemView = parent.inflate(R.layout.phoneme_item)
            val textView = itemView.requireViewById<TextView>(R.id.phoneme_text)
            val scoreView = itemView.requireViewById<TextView>(R.id.phoneme_score)

            textView.text = phoneme.label
            textView.setBackgroundResource(AssessmentStyles.getBackgroundRes(phoneme.grade))
            // Locale.US keeps ASCII digits whatever the device locale; a score of 87.9 is
            // truncated by toInt to 87 and shown as "87%".
            scoreView.text = String.format(Locale.US, "%d%%", phoneme.score.toInt())

            parent.addView(itemView)
        }
    }

    // Children are added without removing earlier ones, so each call appends another set of chips.
    // requireViewById throws if the layout lacks either id.
    fun bindPhonemes(word : SpeechWord) {
        val textView = requireViewById<TextView>(R.id.word_text)
        val flexBoxView = requireViewById<FlowLayout>(R.id.phonemes)

        textView.text = word.displayLabel
        addPhonemeViews(flexBoxView, word.phonemes)
    }

    private fun addSyllableViews(parent : ViewGroup, syllableResults : List<SyllableResult>) {
        for (syllable in syllableResults) {
            val itemView = parent.inflate(R.layout.syllable_item)
            val textView = itemView.requireViewById<TextView>(R.id.syllable_text)
            val scoreView = itemView.requireViewById<TextView>(R.id.syllable_score)

            textView.text = syllable.label
            textView.setBackgroundResource(AssessmentStyles.getBackgroundRes(syllable.grade))
            scoreView.text = String.format(Locale.US, "%d%%", syllable.score.toInt())

            parent.addView(itemView)
        }
    }

    fun bindSyllables(word : SpeechWord) {
        val textView = requireViewById<TextView>(R.id.word_text)
        // Syllable chips use the same phonemes container as phoneme chips.
        val flexBoxView = requireViewById<FlowLayout>(R.id.phonemes)

        textView.text = word.displayLabel
        addSyllableViews(flexBoxView, word.syllables)
    }
}
