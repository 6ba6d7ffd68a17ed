/*
 * Sends an interview conversation to the remote service and returns its reply. The single execute
 * call turns each chat message into the service's role and content form. It then builds a request
 * from the content id, character and English level. Any exception thrown on the way comes back as
 * a failed Result instead of being thrown to the caller.
 */
package com.jallelin.activity.interview.usecase

import chat.ChatMessage2
import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.Message
import com.jallelin.service.dto.interview.InterviewChatRequest
import com.jallelin.service.dto.interview.InterviewChatResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchInterviewResponseUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {
    suspend fun execute(
        chatContextId: String,
        contentId: String,
        messages: List<ChatMessage2>,
        characterId: Int,
        @EnglishLevel level: String,
    ): Result<InterviewChatResponse> {
        return runCatching {
            // Only role and content are carried over, and map keeps the list order, so the service
            // sees the turns in the same sequence.
            val messageList = messages.map {
                Message(
                    role = it.role,
                    content = it.content
                )
            }

            // chatContextId is sent as episodeType and contentId as episodeId, so callers must
            // pass the two in that order.
            lauraApiService.interviewChat(
                episodeType = chatContextId,
                request = InterviewChatRequest(
                    episodeId = contentId,
                    messages = messageList,
                    characterId = characterId,
                    englishLevel = level
                )
            )
        }
    }
}
