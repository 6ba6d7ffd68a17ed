/*
 * Wraps the roleplay chat call. It converts the caller's chat history into request messages and
 * sends them, with the content ID and English level, under the given chat context ID. The
 * response, or any thrown error, comes back as a Result.
 */
package com.jallelin.activity.roleplay.usecase

import chat.ChatMessage2
import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.Message
import com.jallelin.service.dto.roleplay.RoleplayChatRequest
import com.jallelin.service.dto.roleplay.RoleplayChatResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchRoleplayResponseUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {

    suspend fun fetchRoleplayResponse(
        chatContextId: String,
        contentId: String,
        messages: List<ChatMessage2>,
        @EnglishLevel level: String,
    ): Result<RoleplayChatResponse> {
        return runCatching {
            // Each Message copies only the role and content. This local name shadows the
            // parameter, so the request below gets the converted list.
            val messages = messages.map { message ->
                Message(
                    role = message.role,
                    content = message.content
                )
            }
            val result = lauraApiService.sendChat(
                chatContextId,
                RoleplayChatRequest(
                    contentId = contentId,
                    messages = messages,
                    userEnglishLevel = level,
                )
            )
            result
        }
    }
}
