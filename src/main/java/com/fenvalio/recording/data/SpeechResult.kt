/*
 * Holds the outcome of one recorded sentence: its reference and recorded audio URLs, a sentence
 * score, per-word analysis and alternatives, plus grades and 0–100 weighted scores derived from
 * these. Factory builds results from keywords paired with recorded sentences by sentence index, or
 * from user recordings, and updateFromResponse refreshes an existing result. Whenever words or
 * sentenceScore change, updateGrade, updateWeightedScores and updateDisplayLabels recompute the
 * derived fields in place, which also mutates the shared SpeechWord objects. Parceling goes
 * through writeToParcel and SpeechResultCreator, which must read fields in exactly the order they
 * are written.
 */
package com.fenvalio.recording.data

import android.os.Parcel
import android.os.Parcelable
import app.scoring.PronunciationMapper
import com.fenvalio.model.speech.SpeechAnalysis
import com.fenvalio.model.speech.SpeechWord
import com.fenvalio.model.words.Alternative
import com.fenvalio.rest.response.dao.Keyword
import com.fenvalio.model.words.RecordedSentence
import com.fenvalio.recording.WordNormalizer
import com.fenvalio.rest.response.SpeechResponse
import com.fenvalio.rest.response.dao.books.v3.UserV2RecordedSentence
import com.fenvalio.rest.response.pronounce.Word

/**
 * Most fields are mutable because they are recomputed after construction; words being null or
 * empty is what marks the result as not analysed.
 */
data class SpeechResult(
    var gradeLabel: String? = null,
    var grade: Int = 0,
    val sidx: Int,
    val sentence: String,
    val referenceAudioUrl: String?,
    var recordedAudioUrl: String? = null,
    var sentenceScore: Float = 0f,
    var weightedScore: Float = 0f,
    var words: List<SpeechWord>? = null,
    var alternatives: List<Alternative>,
) : Parcelable {
    private fun clearWords() {
        words = null
    }

    fun hasSyllableDetails(): Boolean {
        // isAnalysed is checked first, so words is non-null and non-empty when first() runs; only
        // the first word's syllable details are consulted.
        return isAnalysed && words!!.first().hasSyllableDetails()
    }

    val isAnalysed: Boolean
        get() = !words.isNullOrEmpty()

    val analysisStatus: Int
        get() = if (isAnalysed) 200 else 629

    val assessedSentence: String
        get() = HighlightedSentence(sentence, words!!, alternatives).toString()

    /**
     * Takes the recorded audio url and analysis of a response, then recomputes grade,
     * weighted scores and display labels.
     */
    fun updateFromResponse(response: SpeechResponse?) {
        // A null response, or one without soundUrl, leaves the whole result unchanged, including
        // any earlier analysis.
        if (response == null || response.soundUrl == null) {
            return
        }
        this.recordedAudioUrl = response.soundUrl

        val analysis = response.analysis
        if (analysis != null) {
            applyAnalysis(analysis)
        } else {
            // Without analysis, words becomes null, so isAnalysed turns false and the grade below
            // falls to 2.
            clearWords()
        }

        // These run after words and sentenceScore are replaced because each of them reads those
        // fields.
        updateGrade()
        updateWeightedScores()
        updateDisplayLabels()
    }

    /**
     * Extracts sentence score, words list, and alternatives from a speech response analysis.
     */
    private fun applyAnalysis(analysis: SpeechAnalysis?) {
        // A null analysis or missing parts give a score of 0 and empty lists; toList copies the
        // incoming lists.
        this.sentenceScore = analysis?.sentence_mean ?: 0f
        this.words = analysis?.word_list?.toList() ?: emptyList()
        this.alternatives = analysis?.alternatives?.toList()?: emptyList()
    }

    /**
     * Grades the sentence score (2 when there is no analysis) and sets the matching label.
     */
    private fun updateGrade() {
        grade = if (isAnalysed)
            // The sentence is graded with false as the first argument, whereas
            // createFromUserSentences passes true.
            GradeAssessor.grade(false, sentenceScore)
        else 2
        gradeLabel = GradeAssessor.describeGrade(grade)
    }

    /**
     * Scores are capped at 1 before scaling, so 0.85 gives 85 and 1.3 gives 100; the lower end is
     * not clamped, so -0.1 gives -10.
     */
    private fun toWeightedScore(score: Float): Float = 1f.coerceAtMost(score) * 100

    private fun updateWeightedScores() {
        // weightedScore is set even when unanalysed; the word, syllable and phoneme scores and
        // grades below are written onto the SpeechWord objects themselves.
        weightedScore = toWeightedScore(sentenceScore)
        if (!isAnalysed) return
        words?.forEach { word ->
            word.weightScore = toWeightedScore(word.mean)
            word.grade = GradeAssessor.grade(false, word.mean)
            if (word.syllables.isNotEmpty()) {
                for (syllable in word.syllables) {
                    syllable.weightScore = toWeightedScore(syllable.score)
                    syllable.grade = GradeAssessor.grade(false, syllable.score)
                }
            }
            for (phoneme in word.phonemes) {
                phoneme.weightScore = toWeightedScore(phoneme.score)
                phoneme.grade = GradeAssessor.grade(false, phoneme.score)
            }
        }
    }

    private fun updateDisplayLabels() {
        if (!isAnalysed) return
        // Splitting on single spaces means doubled spaces yield empty tokens; the list is mutable
        // so findMatchingToken can consume matched tokens.
        val wordsInSentence = sentence.split(" ").toMutableList()
        val wordsFromAlternatives = collectAlternativeTokens(alternatives)
        words?.forEach {
            // Sentence tokens are tried first and consumed on a match; alternative tokens are only
            // a fallback and are not consumed. For sentence "the cat the" with labels "the",
            // "the", the first label takes token 0, it is removed, and the second takes the
            // remaining "the".
            val match =
                findMatchingToken(it.label, wordsInSentence, true)
                    ?: findMatchingToken(it.label, wordsFromAlternatives, false)
            // A missing or empty matched token falls back to the recognised label.
            it.displayLabel = (if (match.isNullOrEmpty()) it.label else match).toString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is gradeLabel, grade, sidx, sentence, both URLs, both scores, then a 0/1 words
     * flag with count and items, then the alternatives count and items; SpeechResultCreator must
     * be changed alongside.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.gradeLabel)
        out.writeInt(this.grade)
        out.writeInt(this.sidx)
        out.writeString(this.sentence)
        out.writeString(this.referenceAudioUrl)
        out.writeString(this.recordedAudioUrl)
        out.writeFloat(this.sentenceScore)
        out.writeFloat(this.weightedScore)
        // The flag keeps a null words list distinct from an empty one when the result is read
        // back.
        if (words == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(words!!.size)
            for (word in words!!) {
                out.writeParcelable(word, flags)
            }
        }
        val alternativeCount = alternatives.size
        out.writeInt(alternativeCount)
        for (alternative in alternatives) {
            out.writeParcelable(alternative, flags)
        }
    }

    object Factory {
        /**
         * Without a recording, words stays null and the score is 0, so the result ends up ungraded
         * at 2 with a weighted score of 0.
         */
        private fun createFromKeyword(keyword: Keyword, recordedSentence: RecordedSentence?): SpeechResult {
            return SpeechResult(
                sidx = keyword.sentenceIndex,
                sentence = keyword.sentence ?: "",
                referenceAudioUrl = keyword.audioPath,
                alternatives = keyword.alternatives
            ).apply {
                recordedAudioUrl = recordedSentence?.soundUrl
                words = recordedSentence?.analysis?.word_list?.toList()
                sentenceScore = recordedSentence?.analysis?.sentence_mean ?: 0f
                updateWeightedScores()
                updateDisplayLabels()
                updateGrade()
            }
        }

        /**
         * Only keywords with isMdrTargeted are kept; each is paired with the first recording with
         * the same sentence index, or with none, and null keywords give an empty list.
         */
        fun createFromKeywords(keywords: List<Keyword>?, recordedSentences: List<RecordedSentence>?) =
            keywords?.filter { it.isMdrTargeted }?.map { createFromKeyword(it, recordedSentences?.find { recording-> recording.sentenceIndex == it.sentenceIndex })
            } ?: emptyList()

        /**
         * All keywords are considered here, but any without a matching recording that has a
         * non-empty soundUrl is dropped.
         */
        fun createWithSoundFromKeywords(keywords: List<Keyword>?, recordedSentences: List<RecordedSentence>?) : List<SpeechResult> {
            val result = mutableListOf<SpeechResult>()
            keywords?.forEach { keyword ->
                val soundInfo = recordedSentences?.find { keyword.sentenceIndex == it.sentenceIndex }
                if (soundInfo != null && soundInfo.soundUrl.isNotEmpty()) {
                    result.add(createFromKeyword(keyword, soundInfo))
                }
            }

            return result
        }

        /**
         * Uses the first non-silent sentence of each recording and drops silent words; raw scores
         * go in unscaled, so weightedScore equals sentenceScore, grades use true, and gradeLabel
         * stays null because updateGrade is not called. With no such sentence, the score is 0 and
         * words is null.
         */
        fun createFromUserSentences(
            userRecordings: List<UserV2RecordedSentence>?,
            referenceAudioUrl: (Int) -> String
        ) = userRecordings?.map { recording ->
            val nonSilentSentence = recording.analysisV2?.quality?.sentences?.firstOrNull { sentence ->
                with(PronunciationMapper) { sentence.text.isNotSilence() }
            }
            SpeechResult(
                sidx = recording.sentenceIdx,
                sentence = recording.sentence,
                referenceAudioUrl = referenceAudioUrl.invoke(recording.sentenceIdx),
                recordedAudioUrl = recording.audioSourceUrl,
                sentenceScore = nonSilentSentence?.score ?: 0f,
                weightedScore = nonSilentSentence?.score ?: 0f,
                grade = GradeAssessor.grade(true, nonSilentSentence?.score ?: 0f),
                words = nonSilentSentence
                    ?.words?.filter { word -> with(PronunciationMapper) { word.text.isNotSilence() } }
                    ?.map { word ->
                         SpeechWord(
                            label = word.text,
                            urlText = word.text,
                            mean = word.score,
                            weightScore = word.score,
                            grade = GradeAssessor.grade(true, word.score),
                            syllables = Word.convertSyllables(word) { score -> GradeAssessor.grade(true, score) },
                            phonemes = Word.convertPhonemes(word) { score -> GradeAssessor.grade(true, score) }
                        )
                    },
                alternatives = emptyList()
            )
        } ?: emptyList()
    }

    class SpeechResultCreator : Parcelable.Creator<SpeechResult> {
        override fun createFromParcel(inputParcel: Parcel): SpeechResult {
            // Values are read in writeToParcel order; sentence is force-unwrapped, so a null
            // string at that position throws; words and alternatives are filled in afterwards.
            val speechResult = SpeechResult(
                inputParcel.readString(),
                inputParcel.readInt(),
                inputParcel.readInt(),
                inputParcel.readString()!!,
                inputParcel.readString(),
                inputParcel.readString(),
                inputParcel.readFloat(),
                inputParcel.readFloat(),
                null,
                emptyList()
            )
            val speechWordHasValues = inputParcel.readInt()
            if (speechWordHasValues == 0) {
                speechResult.words = null
            } else {
                val speechWordSize = inputParcel.readInt()
                // For a count of 0 the range is empty and words becomes an empty list, not null.
                speechResult.words = (0..<speechWordSize)
                    .map { inputParcel.readParcelable<SpeechWord?>(SpeechResult::class.java.classLoader)!! }
            }
            val alternativeCount = inputParcel.readInt()
            speechResult.alternatives = (0..<alternativeCount).map {
                inputParcel.readParcelable(SpeechResult::class.java.classLoader)!!
            }
            return speechResult
        }

        override fun newArray(size: Int): Array<SpeechResult?> {
            return arrayOfNulls<SpeechResult>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechResult> =
            SpeechResult.SpeechResultCreator()

        private fun collectAlternativeTokens(alternatives: List<Alternative>?): List<String> {
            // Each alternative_word is split on spaces and all tokens are flattened into one list;
            // null alternatives or words add nothing.
            return alternatives?.flatMap { it.alternative_word?.split(" ") ?: emptyList() } ?: emptyList()
        }

        /**
         * Returns the raw token, not its normalized form, at the first index whose cleaned and
         * normalized form equals label ignoring case; an empty label always gives null.
         */
        private fun findMatchingToken(label: String, tokens: List<String>, remove: Boolean): String? {
            if (label.isEmpty()) return null
            val index = tokens.indexOfFirst {
                WordNormalizer.normalize(WordNormalizer.clean(it))
                    .equals(label, ignoreCase = true)
            }
            if (index == -1) return null
            val result = tokens[index]
            // Consumed tokens are taken out so repeated words match their later occurrences
            if (remove && tokens is MutableList<String>) tokens.remove(result)
            return result
        }
    }
}
