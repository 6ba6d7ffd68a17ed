/*
 * Retrofit endpoints for chat records: one issues a chat context ID, one marks a given context
 * complete and one submits a chat log, all as suspend POSTs with a JSON content type.
 */
package com.jallelin.service

import com.jallelin.service.dto.record.ChatCompleteResponse
import com.jallelin.service.dto.record.IssueChatContextIdRequest
import com.jallelin.service.dto.record.IssueChatContextIdResponse
import com.jallelin.service.dto.record.SubmitChatRecordRequest
import com.jallelin.service.dto.record.SubmitChatRecordResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatRecordApiService {

    @Headers("Content-Type: application/json")
    @POST("/api/v1/record/chat-context")
    suspend fun issueChatContextId(
        @Body request: IssueChatContextIdRequest,
    ): IssueChatContextIdResponse

    @Headers("Content-Type: application/json")
    @POST("/api/v1/record/chat/{chat-context-id}/complete")
    suspend fun completeChatRecord(
        @Path("chat-context-id") chatContextId: String
    ): ChatCompleteResponse

    @Headers("Content-Type: application/json")
    @POST("/api/v1/record/chat-log")
    suspend fun submitChatRecord(
        @Body request: SubmitChatRecordRequest
    ): SubmitChatRecordResponse
}
