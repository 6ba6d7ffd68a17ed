package com.jallelin.logger.model

import com.jallelin.annotation.MessageType
import com.jallelin.annotation.Role
import com.jallelin.logger.model.payload.MessagePayload

/**
 * One chat log entry as sent in SubmitChatRecordRequest.messageLogs: its position in the chat,
 * who said it, the kind of message and its content.
 */
data class MessageLog(
    val index: Int,
    @Role val role: String,
    @MessageType val type: String,
    val payload: MessagePayload,
)
