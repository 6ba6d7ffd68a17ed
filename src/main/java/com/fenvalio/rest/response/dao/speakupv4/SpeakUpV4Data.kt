/*
 * Turns a book's speak-up JSON into one list of question objects, pairing each question with the
 * user's earlier recording. ofSpeakUpV4 uses Gson to parse data into a SpeakUpActivity. It then
 * filters the activity list three times, once per question kind. Each kind's recording is filled
 * in from the book's transcribes or recorded sentences, through the books.v3 list lookups, which
 * give an empty string when nothing matches.
 */
package com.fenvalio.rest.response.dao.speakupv4

import app.question.AnswerQuestion
import app.question.BaseSentence
import app.question.RepeatSentenceData
import app.question.SayWordQuestion

import com.google.gson.Gson
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.books.v3.UserTranscribe
import com.fenvalio.rest.response.dao.books.v3.UserV2RecordedSentence
import com.fenvalio.rest.response.dao.books.v3.findAnswer
import com.fenvalio.rest.response.dao.books.v3.findAudioUrl

import java.io.Serializable

data class SpeakUpV4Data(
    val data: String,
    val supportSpeakUp: Boolean
) : Serializable {
    /**
     * The result order is fixed: say-word items first, then repeat-sentence items, then
     * answer-question items, each group in source order. A null transcribe or sentence list on the
     * book counts as empty.
     */
    fun ofSpeakUpV4(book: Book): ArrayList<BaseSentence> {
        // data must be valid JSON for SpeakUpActivity, because Gson throws on malformed input.
        val speakUpActivity = Gson().fromJson(data, SpeakUpActivity::class.java)
        return arrayListOf<BaseSentence>().apply {
            addAll(convertSayWordActivity(speakUpActivity, book.userTranscribes.orEmpty()))
            addAll(convertRepeatSentence(speakUpActivity, book.recordedSentencesV2.orEmpty()))
            addAll(convertAnswerQuestion(speakUpActivity, book.userTranscribes.orEmpty()))
        }
    }

    /**
     * Each answer question gets a fixed score of 10. Its user audio is the audioUrl of the first
     * transcribe with the same exerciseId, or an empty string.
     */
    private fun convertAnswerQuestion(speakUpActivity: SpeakUpActivity, userTranscribes: List<UserTranscribe>) =
        speakUpActivity.activity.filter { it.isTypeAnswerQuestion }.map {
            AnswerQuestion(
                exerciseId = it.exerciseId,
                score = 10,
                answers = it.answers,
                question = it.question,
                recommendedAnswer = it.recommendedAnswer,
                recommendedAnswerGuide = it.recommendedAnswerGuide,
                imageUrl = it.imageUrl,
                options = it.options,
                recommendedAnswerAudioUrl = it.recommendedAnswerAudioUrl,
                questionAudioUrl = it.questionAudioUrl,
                userAudioUrl = getTranscribeRecordUrl(it.exerciseId, userTranscribes),
            )
        }
    /**
     * Recordings are matched by comparing sentenceId with sentenceIdx, so a sentence the user
     * never recorded gets an empty userAudioUrl.
     */
    private fun convertRepeatSentence(speakUpActivity: SpeakUpActivity, recordedSentences: List<UserV2RecordedSentence>) =
        speakUpActivity.activity.filter { it.isTypeSentence }.map {
            RepeatSentenceData(
                sentenceId = it.sentenceId,
                sentence = it.sentence,
                sentenceAudioUrl = it.sentenceAudioUrl,
                userAudioUrl = getPronounceRecordUrl(it.sentenceId, recordedSentences),
            )
        }

    /**
     * questionType is 2 when isActivityTypeSentence holds and 1 otherwise. The swap and target
     * words come from the activity's own converters, and recordUrl is looked up by exerciseId like
     * the answer questions.
     */
    private fun convertSayWordActivity(speakUpActivity: SpeakUpActivity, userTranscribes: List<UserTranscribe>) =
        speakUpActivity.activity.filter { it.isTypeWord }.map {
            SayWordQuestion(
                id = it.exerciseId,
                questionType = if (it.isActivityTypeSentence) 2 else 1,
                swapWord = it.convertSwapWord(),
                targetWord = it.convertTargetWord(),
                imageUrls = it.images,
                recordUrl = getTranscribeRecordUrl(it.exerciseId, userTranscribes),
                wordAudioUrl = it.wordAudioUrl,
                correctWords = it.correctWords,
                hintSentenceAudioUrl = it.hintSentenceAudioUrl
            )
        }

    private fun getTranscribeRecordUrl(exerciseId: String, userTranscribes: List<UserTranscribe>) =
        userTranscribes.findAudioUrl(exerciseId)

    private fun getTranscribeAnswer(exerciseId: String, userTranscribes: List<UserTranscribe>) =
        userTranscribes.findAnswer(exerciseId)

    private fun getPronounceRecordUrl(sentenceId: Int, recordedSentences: List<UserV2RecordedSentence>) =
        recordedSentences.findAudioUrl(sentenceId)
}
