/*
 * Submits a chat context's message logs to the chat-record API service and returns the outcome as
 * a Result, so any exception thrown while building or sending the request becomes a failure
 * instead of reaching the caller.
 */
package com.jallelin.service.usecase

import com.jallelin.logger.model.MessageLog
import com.jallelin.service.ChatRecordApiService
import com.jallelin.service.dto.record.SubmitChatRecordRequest
import com.jallelin.service.dto.record.SubmitChatRecordResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubmitChatRecordUsecase2 @Inject constructor(
    private val apiService: ChatRecordApiService
) {
    suspend fun execute(
        chatContextId: String,
        messageLogs: List<MessageLog>
    ) = runCatching {
        // Without a chat context there is nothing to submit
        val response =  if (chatContextId.isEmpty()) {
                // An empty chat context id yields a response built from an empty string, so the
                // caller gets a success without any network call.
                SubmitChatRecordResponse("")
            } else {
                val request =
                    SubmitChatRecordRequest(
                        chatContextId = chatContextId,
                        messageLogs = messageLogs
                    )
                apiService.submitChatRecord(request = request)
        }
        return@runCatching response
    }
}
