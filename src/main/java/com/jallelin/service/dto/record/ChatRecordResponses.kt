package com.jallelin.service.dto.record

import com.jallelin.logger.model.MessageLog

/** Answer of POST /api/v1/record/chat-context: the new chat context. */
data class IssueChatContextIdResponse(val chatContextId: String)

/** Answer of POST /api/v1/record/chat/{id}/complete: the context that was closed. */
data class ChatCompleteResponse(val chatContextId: String)

/** Body of POST /api/v1/record/chat-log: the logs to add to a chat context. */
data class SubmitChatRecordRequest(
    val chatContextId: String,
    val messageLogs: List<MessageLog>,
)

/** Answer of POST /api/v1/record/chat-log: the context the logs were added to. */
data class SubmitChatRecordResponse(val chatContextId: String)
