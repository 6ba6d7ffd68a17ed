/*
 * Renders one scored word for a speech report: the word's display label plus a wrapping row of
 * small boxes, one per phoneme or per syllable. Each box shows the unit's label on a background
 * chosen from its grade and its weighted score as a whole percentage. Callers pick the breakdown
 * by calling one of the two bind methods, and both fill the same flow container. Nothing is
 * removed before adding, so binding the same view twice appends a second set of boxes.
 */
package com.fenvalio.recording.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvezo.widget.inflate
import com.fenvalio.model.speech.Phonemes
import com.fenvalio.model.speech.SpeechWord
import com.fenvalio.model.speech.Syllable
import com.fenvalio.recording.WordNormalizer
import com.taldaro.orc.R
import com.taldaro.view.FlowLayout
import java.util.Locale

class SpeechReportWordView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun addPhonemeViews(parent: ViewGroup, phonemes: List<Phonemes>) {
        // Each phoneme is inflated into its own box and appended in list order; an empty list
        // leaves the container unchanged.
        phonemes.forEach {
            parent.inflate(R.layout.speech_phoneme_box).run {
                val labelView: TextView = findViewById(R.id.phoneme_label)!!
                val scoreView: TextView = findViewById(R.id.phoneme_score)!!

                labelView.text = it.label
                labelView.setBackgroundResource(WordNormalizer.getGradeBackground(it.grade))
                // toInt drops any fraction rather than rounding, so a score of 87.9 would show as
                // 87%; Locale.US keeps the digits the same on every device locale.
                scoreView.text = String.format(Locale.US, "%d%%", it.weightScore.toInt())

                parent.addView(this)
            }
        }
    }

    private fun addSyllableViews(parent: ViewGroup, syllables: List<Syllable>) {
        // Same layout steps as the phoneme boxes, but with the syllable box layout and its own
        // label and score ids.
        syllables.forEach {
            parent.inflate(R.layout.speech_syllable_box).run {
                val labelView: TextView = findViewById(R.id.syllable_label)!!
                val scoreView: TextView = findViewById(R.id.syllable_score)!!

                labelView.text = it.label
                labelView.setBackgroundResource(WordNormalizer.getGradeBackground(it.grade))
                scoreView.text = String.format(Locale.US, "%d%%", it.weightScore.toInt())

                parent.addView(this)
            }
        }
    }

    fun bindWordWithPhonemes(word: SpeechWord) {
        val labelView: TextView = findViewById(R.id.speech_report_word_label)!!
        val phonemeWrapper: FlowLayout = findViewById(R.id.speech_report_word_phoneme)!!

        labelView.text = word.displayLabel
        addPhonemeViews(phonemeWrapper, word.phonemes)
    }

    fun bindWordWithSyllables(word: SpeechWord) {
        val labelView: TextView = findViewById(R.id.speech_report_word_label)!!
        // Syllables go into the same container id used for phonemes, so one layout serves both
        // breakdowns.
        val syllableWrapper: FlowLayout = findViewById(R.id.speech_report_word_phoneme)!!

        labelView.text = word.displayLabel
        addSyllableViews(syllableWrapper, word.syllables)
    }
}
