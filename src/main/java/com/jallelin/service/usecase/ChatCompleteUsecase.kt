package com.jallelin.service.usecase

import com.jallelin.service.ChatRecordApi
import com.jallelin.service.dto.record.ChatCompleteResponse
import inject.Inject
import inject.UseCase

@UseCase
class ChatCompleteUsecase @Inject constructor(private val apiService: ChatRecordApi) {

    suspend fun execute(chatContextId: String): Result<ChatCompleteResponse> =
        runCatching {
            // An empty context id makes no network call and gives a response holding an empty
            // string.
            val response = if (chatContextId.isEmpty()) {
                ChatCompleteResponse("")
            } else {
                apiService.completeChatRecord(chatContextId)
            }
            response
        }
}
