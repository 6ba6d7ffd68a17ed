/*
 * Sends one sentence practice chat turn through LauraApiService and returns the reply. execute
 * maps each ChatMessage2 to a Message carrying only its role and content, keeping list order. The
 * chat context id goes to the service as a separate argument from the request body.
 */
package com.jallelin.activity.sentence_practice.usecase

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.Message
import com.jallelin.service.dto.sentence_practice.SentencePracticeChatMessageRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeChatMessageResponse
import chat.ChatMessage2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchChatResponseUsecase @Inject constructor(
    private val lauraApiService: LauraApiService,
) {
    /**
     * Any exception thrown while building or sending the request is caught by runCatching and
     * returned as a failed Result instead of being thrown to the caller.
     */
    suspend fun execute(
        chatContextId: String,
        contentId: String,
        correctAnswer: String,
        messages: List<ChatMessage2>,
        @EnglishLevel englishLevel: String,
    ): Result<SentencePracticeChatMessageResponse> = runCatching {
        val request = SentencePracticeChatMessageRequest(
            contentId = contentId,
            correctAnswer = correctAnswer,
            messages = messages.map { message ->
                Message(message.role, message.content)
            },
            englishLevel = englishLevel,
        )
        lauraApiService.sendChatMessage(chatContextId, request)
    }
}
