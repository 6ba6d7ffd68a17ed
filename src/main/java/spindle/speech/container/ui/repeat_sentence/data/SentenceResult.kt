package spindle.speech.container.ui.repeat_sentence.data

import android.os.Parcel
import android.os.Parcelable
import spindle.speech.container.ui.repeat_sentence.component.AssessmentStyles
import speech.Alternative
import speech.SpeechAnalysis
import speech.SpeechResponse
import speech.SpeechWord

data class SentenceResult(
    /** Grade of the recording */
    var grade: Int = 0,
    /** Selected level */
    val selectedLevel: Int = 0,
    /** Sentence index */
    val sidx: Int = 0,
    /** The sentence that is assessed */
    var sentence: String = "",
    /** Online URL path to the original reference audio */
    var referenceAudioUrl: String? = "",
    /** Online URL path to the recorded audio */
    var recordedAudioUrl: String? = null,
    /** The overall score of the sentence analysis */
    var sentenceScore: Float = 0f,
    /** The words of the analysis */
    var words: List<SpeechWord>? = emptyList(),
        /** Alternative spoken sentences to compare with */
        var alternatives: List<Alternative> = emptyList(),
    ) : Parcelable {

    private fun isAnalysed(): Boolean = !words.isNullOrEmpty()

    private fun clearWords() { words = null }

    /** Applies the score, the words and the alternatives of the analysis */
    private fun applyAnalysis(analysis: SpeechAnalysis?) {
        // A null analysis resets the score to 0 and the alternatives to empty.
        sentenceScore = analysis?.score ?: 0f
        words = analysis?.words
        alternatives = analysis?.alternatives ?: emptyList()
    }

    /**
     * Based on the [sentence] and the [alternatives],
     * reformat the displayLabel entries of the [words] so that
     * they match the sentence to be displayed
     */
    private fun highlightWords() {
        val sentenceTokens = sentence.split(" ")
        val alternativeWords = alternativeTokens(alternatives)
        words?.forEach {
            // Sentence tokens are tried first and consumed when matched. Alternative tokens are
            // never consumed, so one can match several words.
            val match =
                matchWord(it.label, sentenceTokens, true) ?: matchWord(it.label, alternativeWords, false)
            // An empty match falls back to the raw label. No match at all yields an empty
            // displayLabel.
            it.displayLabel = match?.ifEmpty { it.label }.orEmpty()
        }
    }

    fun applyResponse(response: SpeechResponse?) {
        // A response without a recording is ignored and leaves every field as it was.
        if (response?.soundUrl == null) return

        // Set the recording
        this@SentenceResult.recordedAudioUrl = response.soundUrl

        // Set the reference audio
        referenceAudioUrl = response.referenceSoundUrl

        // Set the analysis data
        if (response.analysis == null) {
            clearWords()
        } else {
            applyAnalysis(response.analysis)
        }
        // The grade is taken even when the response carries no analysis.
        grade = response.grade
        words = response.analysis?.words

        // Set the given sentence
        this.sentence = response.givenSentence

        // Match the analysed words to the sentence
        highlightWords()
    }

    fun firstWordHasSyllables(): Boolean {
        // isAnalysed runs first, so the !! and first() never meet a null or empty list.
        return isAnalysed() && words!!.first().hasSyllables()
    }

    val assessedSentence: String
        get() = HighlightedSentence(sentence, words ?: emptyList(), alternatives).toString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since Parcel reads by position. Adding
     * a field means adding it at the same place in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(grade)
        out.writeInt(selectedLevel)
        out.writeInt(sidx)
        out.writeString(sentence)
        out.writeString(referenceAudioUrl)
        out.writeString(recordedAudioUrl)
        out.writeFloat(sentenceScore)

        // A leading 1 or 0 marks whether words is present, so a null list and an empty list come
        // back distinct after unparceling.
        words?.let {
            out.writeInt(1)
            it.let {
                out.writeInt(it.size)
                it.forEach { word -> word.writeToParcel(out, flags) }
            }
        } ?: run { out.writeInt(0) }

        out.writeInt(alternatives.size)
        alternatives.forEach { alternative -> alternative.writeToParcel(out, flags) }
    }

    companion object {
        class SentenceResultCreator : Parcelable.Creator<SentenceResult> {
            override fun createFromParcel(parcel: Parcel): SentenceResult {
                // Arguments are evaluated in the order written, which is what keeps these reads
                // aligned with the writes.
                return SentenceResult(
                    grade = parcel.readInt(),
                    selectedLevel = parcel.readInt(),
                    sidx = parcel.readInt(),
                    sentence = parcel.readString()!!,
                    referenceAudioUrl = parcel.readString(),
                    recordedAudioUrl = parcel.readString(),
                    sentenceScore = parcel.readFloat(),

                    words = if (parcel.readInt() == 0) null else {
                        (0..<parcel.readInt()).map {
                            SpeechWord.CREATOR.createFromParcel(parcel)
                        }.toList()
                    },
                    alternatives = (0..<parcel.readInt()).map {
                        Alternative.CREATOR.createFromParcel(parcel)
                    }.toList()
                )
            }

            override fun newArray(size: Int): Array<SentenceResult?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SentenceResult> = SentenceResultCreator()
        /**
         * A null list yields no tokens, so matching falls through to null.
         */
        private fun alternativeTokens(alternatives: List<Alternative>?): List<String> =
            alternatives?.flatMap { it.text.split(" ") } ?: emptyList()

        private fun matchWord(word: String, tokens: List<String>, remove: Boolean): String? {
            if (word.isEmpty()) return null
            val match = tokens.firstOrNull {
                // Only the token is normalized and cleaned. The label is compared as is, ignoring
                // case.
                word.equals(AssessmentStyles.cleanToken(AssessmentStyles.normalizeWord(it)), ignoreCase = true)
            } ?: return null
            if (remove) {
                // Consume the matched token so that repeated words match the following tokens
                (tokens as? MutableList)?.remove(match)
            }
            return match
        }
    }
}
