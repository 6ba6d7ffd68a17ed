/*
 * Asks LauraApiService to generate a question within a chat context, based on one content item,
 * its correct answer and the given English level.
 */
package com.jallelin.activity.sentence_practice.usecase

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.sentence_practice.SentencePracticeGenerateQuestionRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeGenerateQuestionResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GenerateRelatedQuestionUsecase @Inject constructor(
    private val lauraApiService: LauraApiService,
) {
    /**
     * Unlike the chat call, this sends no message history. Any failure comes back as a failed
     * Result through runCatching.
     */
    suspend fun execute(
        chatContextId: String,
        contentId: String,
        correctAnswer: String,
        @EnglishLevel englishLevel: String,
    ): Result<SentencePracticeGenerateQuestionResponse>  = runCatching {
        val request = SentencePracticeGenerateQuestionRequest(
            contentId = contentId,
            correctAnswer = correctAnswer,
            englishLevel = englishLevel,
        )
        lauraApiService.generateQuestion(chatContextId, request)
    }
}
