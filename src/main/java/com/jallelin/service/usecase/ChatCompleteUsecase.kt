/*
 * Completes the chat record for a context id and returns a failed Result instead of throwing.
 */
package com.jallelin.service.usecase

import com.jallelin.service.ChatRecordApiService
import com.jallelin.service.dto.record.ChatCompleteResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatCompleteUsecase @Inject constructor(private val apiService: ChatRecordApiService) {

    suspend fun execute(chatContextId: String): Result<ChatCompleteResponse> =
        runCatching {
            // An empty id makes no network call and succeeds with a response built from an empty
            // string.
            val response = if (chatContextId.isEmpty()) {
                ChatCompleteResponse("")
            } else {
                apiService.completeChatRecord(chatContextId)
            }
            response
        }
}
