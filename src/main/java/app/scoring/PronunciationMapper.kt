/*
 * Turns a pronunciation analysis into the app's SpeechResponse2 shape. Only the first sentence
 * whose text is not the silence label is used. Silence-labelled words are dropped from it, and
 * each remaining word gets its phonemes and syllables converted. Word and sentence scores are
 * graded through SentenceGrade. Alternatives and the reference sound URL are attached last.
 */
package app.scoring

import com.fenvalio.model.words.Alternative
import com.fenvalio.rest.response.pronounce.AnalysisV2
import com.fenvalio.rest.response.pronounce.SentenceGrade
import com.fenvalio.rest.response.pronounce.Word
import speech.Alternative2
import speech.SpeechResponse2
import speech.SpeechSentence2
import speech.SpeechWord2

object PronunciationMapper {

    private const val SILENCE_LABEL = "SIL"

    fun String.isNotSilence() = this != SILENCE_LABEL

    /**
     * If there are no sentences, or every one is labelled silence, first finds no match and throws
     * NoSuchElementException.
     */
    fun buildResult(
        code: String,
        givenSentence: String,
        analysisV2: AnalysisV2,
        audioUrl: String,
        referenceUrl: String?,
        alternative: List<Alternative> = emptyList(),
    ): SpeechResponse2 = analysisV2.quality.sentences
        .first { it.text.isNotSilence() }
        .run {
            SpeechResponse2(
                code = code,
                audioUrl = audioUrl,
                sentence = SpeechSentence2(
                    score = score,
                    words = words
                        .filter { it.text.isNotSilence() }
                        .map {
                            // Inside map, it is the word, while the bare text still refers to the
                            // chosen sentence. So each word's sentenceText is the analysed
                            // sentence, whereas the response's sentenceText is the caller's
                            // givenSentence.
                            SpeechWord2(
                                phones = Word.convertV4Phonemes(it),
                                syllables = Word.convertV4Syllables(it),
                                text = it.text,
                                sentenceText = text,
                                wordScore = with(SentenceGrade) { it.score.judgeWord() }
                            )
                        },
                    alternatives = alternative.map {
                        // A null original or alternative word is stored as an empty string.
                        Alternative2(
                            original_word = it.original_word ?: "",
                            alternative_word = it.alternative_word ?: ""
                        )
                    }
                ),
                sentenceText = givenSentence,
                feedback = with(SentenceGrade) { score.judgeFeedback() },
            ).apply {
                // The reference URL is applied after construction, not passed to the constructor.
                setReferenceSoundUrl(referenceUrl)
            }
        }
}
