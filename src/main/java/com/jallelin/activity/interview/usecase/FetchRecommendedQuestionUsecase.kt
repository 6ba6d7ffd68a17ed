/*
 * Asks the remote service for suggested questions for an interview episode, given a character and
 * an English level. execute builds the request and makes the call inside runCatching, so network
 * or parsing exceptions come back as a failed Result rather than being thrown.
 */
package com.jallelin.activity.interview.usecase

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.interview.InterviewRecommendedQuestionResponse
import com.jallelin.service.dto.interview.RecommendedQuestionRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchRecommendedQuestionUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {
    suspend fun execute(
        chatContextId: String,
        contentId: String,
        characterId: Int,
        @EnglishLevel englishLevel: String,
    ): Result<InterviewRecommendedQuestionResponse> {
        return runCatching {
            // No message history is sent here, unlike the chat request; chatContextId keeps its
            // own name while contentId becomes episodeId.
            lauraApiService.recommendedQuestion(
                chatContextId = chatContextId,
                request = RecommendedQuestionRequest(
                    episodeId = contentId,
                    characterId = characterId,
                    englishLevel = englishLevel
                )
            )
        }
    }
}
